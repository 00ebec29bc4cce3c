/*
 * Collects unrelated helpers behind one class: static factories and converters that build
 * requirement tables, JVM member signature strings, version numbers read from a stream, WebSocket
 * frames, renderers, abstract invoke function descriptors and a calendar item style read from
 * theme attributes. The instance methods satisfy many single-method interfaces with fixed answers:
 * pass-throughs, empty collections, null, true, or an exception naming the offending descriptor.
 * The class has no instance fields, so the twenty-two shared instances built during class
 * initialization behave alike and differ only in identity. Static fields are initialized in
 * textual order, and EMPTY_ANNOTATIONS is filled there before createFunctionDescriptor reads it
 * for every parameter it builds. substituteDefault forwards to buildSubstitutedType, and l reports
 * nulls through throwNotNullViolation; apart from these, the methods do not call one another.
 */
package retrofit2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.core.util.Preconditions;

import checks.NullChecks;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import common.AndroidClientEncoder;
import common.AndroidClientRecord;
import common.AndroidClientRecordValue;
import common.BatchEncoder;
import common.BatchRecord;
import common.BatchRecordValue;
import common.ClientEncoder;
import common.ClientRecord;
import common.ClientRecordValue;
import common.ComponentLookup;
import common.EventEncoder;
import common.EventRecord;
import common.EventRecordValue;
import common.NetworkEncoder;
import common.NetworkRecord;
import common.NetworkRecordValue;
import common.RequestEncoder;
import common.RequestRecord;
import common.RequestRecordValue;
import common.ShapeBuilder;

import components.ComponentCreator;

import encoderbuilder.DataEncoderBuilder;
import encoderconfig.EncoderConfigurator;
import encoding.EncoderRegistry;

import functions.UnaryFunction;
import functiontypes.FunctionClass;
import functiontypes.InvokeDescriptor;

import io.ktor.websocket.FrameType;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javasources.ElementSource;
import javastructure.JavaElementNode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.d1_2;

import loadoptions.LoadOptions;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.PassThroughLoader;

import platform.ClassPartsProvider;
import platform.DeclarationFilter;
import platform.TypeTransformer;

import ranges.IntInterval;
import ranges.IntSequence;
import ranges.IntSequenceIterator;

import requirements.RequirementTable;

import res.ThemeResources;

import shape.FixedCornerSize;
import shape.ShapeModel;

import signature.FieldSignature;
import signature.JvmSignature;
import signature.MethodSignature;

import sourcefactories.SourceFactory;

import styles.Styleables;

import transcoders.Transcoder;

import versioning.BuiltinsVersion;

/**
 * Every interface method implemented below is stateless, so one instance can serve any number of
 * callers and threads without coordination.
 */
public class a implements l_2, LoaderFactory, com.bumptech.glide.load.engine.bitmap_recycle.d_2,
        kotlin.reflect.jvm.internal.impl.load.java.components.g_2, kotlin.reflect.jvm.internal.impl.protobuf.q_2,
        kotlin.reflect.jvm.internal.impl.storage.g_2, kotlin.reflect.jvm.internal.impl.types.checker.c, Transcoder,
        ClassPartsProvider, DeclarationFilter, TypeTransformer, EncoderConfigurator, ComponentCreator,
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.r_2, SourceFactory,
        kotlin.coroutines.g_2, kotlin.reflect.jvm.internal.impl.utils.a,
        kotlin.reflect.jvm.internal.impl.descriptors.s0_2, kotlin.reflect.jvm.internal.impl.load.java.m_2,
        kotlin.reflect.jvm.internal.impl.load.java.components.f, kotlin.reflect.jvm.internal.impl.load.java.lazy.c,
        kotlin.reflect.jvm.internal.impl.load.java.lazy.h_2 {

    /**
     * Delegates to setUp(int), whose body is empty, so the id leaves no trace on the instance.
     */
    public a(int id) {
        setUp(id);
    }

    /**
     * Only the insets are examined: each of the four sides must be zero or more, or Preconditions
     * throws IllegalArgumentException before the constructor returns. The other arguments are
     * accepted without checks.
     */
    public a(ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeModel itemShape, Rect insets) {
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
    }

    public a(int[] stateSet, ValueAnimator optionalAnimation) {
    }

    /**
     * setUp(int, int) ignores the variant and calls setUp(int) with 1 when id is 1 and with 0
     * otherwise, so new a(7, 3) behaves like new a(0).
     */
    public a(int id, int variant) {
        setUp(id, variant);
    }

    /**
     * Static and mutable, so one value is shared by every instance and every thread; it has the
     * same type that reflectParameterInfo returns.
     */
    public static kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a cachedParameterInfo;
    /**
     * The ids run from 0 through 21 in declaration order. No instance field stores them, so these
     * instances differ only in identity and can be handed out as singletons, one per role.
     */
    public static final a sharedInstanceC = new a(0);
    public static final a sharedInstanceD = new a(1);
    public static final a sharedInstanceE = new a(2);
    public static final a sharedInstanceF = new a(3);
    public static final a sharedInstanceG = new a(4);
    public static final a sharedInstanceH = new a(5);
    public static final a sharedInstanceI = new a(6);
    public static final a sharedInstanceJ = new a(7);
    public static final a sharedInstanceK = new a(8);
    public static final a sharedInstanceL = new a(9);
    public static final a sharedInstanceM = new a(10);
    public static final a sharedInstanceN = new a(11);
    public static final a sharedInstanceO = new a(12);
    public static final a sharedInstanceP = new a(13);
    public static final a sharedInstanceQ = new a(14);
    public static final a sharedInstanceR = new a(15);
    public static final a sharedInstanceS = new a(16);
    /**
     * Created once during class initialization. createFunctionDescriptor attaches this same object
     * to every value parameter it builds.
     */
    public static final kotlin.reflect.jvm.internal.impl.descriptors.annotations.f EMPTY_ANNOTATIONS = new kotlin.reflect.jvm.internal.impl.descriptors.annotations.f();
    public static final a sharedInstanceU = new a(17);
    public static final a sharedInstanceW = new a(18);
    public static final a sharedInstanceX = new a(19);
    public static final a sharedInstanceY = new a(20);
    public static final a sharedInstanceZ = new a(21);

    /**
     * An empty requirement list returns the shared RequirementTable.EMPTY instead of allocating a
     * new table. A table holding two requirements gets a new RequirementTable wrapping that same
     * list.
     */
    public static RequirementTable toRequirementTable(ProtoBuf$VersionRequirementTable table) {
        RequirementTable requirementTable;
        if (table.d.size() == 0) {
            requirementTable = RequirementTable.EMPTY;
        } else {
            Object empty = RequirementTable.EMPTY;
            List requirements = table.d;
            NullChecks.checkValueNotNull(requirements, "table.requirementList");
            requirementTable = new RequirementTable(requirements);
        }
        return requirementTable;
    }

    /**
     * styleResId 0 is rejected with IllegalArgumentException before any attribute is read. Each
     * dimension defaults to 0 when the style does not set it, so a style with no insets yields an
     * all-zero Rect and passes the constructor's non-negative checks.
     */
    public static a createCalendarItemStyle(int styleResId, Context context) {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, Styleables.CALENDAR_ITEM);
        // Rect takes left, top, right, bottom, so attribute index 0 supplies left, 2 supplies top,
        // 1 supplies right and 3 supplies bottom. The index order therefore differs from the order
        // of the sides.
        Rect insets = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        // Indices 4, 9 and 7 feed the background, text and stroke colors, and index 8 gives the
        // stroke width in whole pixels.
        ColorStateList backgroundColor = ThemeResources.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList textColor = ThemeResources.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList strokeColor = ThemeResources.getColorStateList(context, obtainStyledAttributes, 7);
        int strokeWidth = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        // The two resource ids come from attribute indices 5 and 6, and a zero-size fixed corner
        // is passed as the third argument.
        ShapeBuilder shapeBuilder = ShapeModel.builderFrom(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new FixedCornerSize(0));
        ShapeModel itemShape = new ShapeModel(shapeBuilder);
        // Every value is copied into locals before recycle, because a TypedArray must not be read
        // after it is recycled. A negative inset from the style is caught only afterwards, in the
        // constructor.
        obtainStyledAttributes.recycle();
        return new a(backgroundColor, textColor, strokeColor, strokeWidth, itemShape, insets);
    }

    /**
     * Method names are joined directly to their descriptor, while field names and descriptors are
     * joined with "#". For example, name "get" with desc "(I)Ljava/lang/Object;" gives
     * "get(I)Ljava/lang/Object;", and field "size" with desc "I" gives "size#I". Any other
     * JvmSignature subtype throws NoWhenBranchMatchedException.
     */
    public static kotlin.reflect.jvm.internal.impl.load.kotlin.d0_2 toJvmMemberSignature(JvmSignature signature) {
        kotlin.reflect.jvm.internal.impl.load.kotlin.d0_2 memberSignature;
        if (signature instanceof MethodSignature) {
            String name = signature.getName();
            String desc = signature.getDesc();
            NullChecks.checkParameterNotNull(name, "name");
            NullChecks.checkParameterNotNull(desc, "desc");
            memberSignature = new kotlin.reflect.jvm.internal.impl.load.kotlin.d0_2(name.concat(desc));
        } else {
            if (!(signature instanceof FieldSignature)) {
                throw new NoWhenBranchMatchedException();
            }
            String name = signature.getName();
            String desc = signature.getDesc();
            NullChecks.checkParameterNotNull(name, "name");
            NullChecks.checkParameterNotNull(desc, "desc");
            memberSignature = new kotlin.reflect.jvm.internal.impl.load.kotlin.d0_2(name + "#" + desc);
        }
        return memberSignature;
    }

    /**
     * Returns null when d_2.f finds no mapping for classId. Otherwise the value from b() on the
     * mapped id is looked up in builtIns. Only builtIns is null-checked.
     */
    public static kotlin.reflect.jvm.internal.impl.descriptors.f findBuiltInClassDescriptor(a instance, kotlin.reflect.jvm.internal.impl.name.c classId, kotlin.reflect.jvm.internal.impl.builtins.j_2 builtIns) {
        NullChecks.checkParameterNotNull(builtIns, "builtIns");
        String mapMarker = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.a_4;
        kotlin.reflect.jvm.internal.impl.name.b_2 mapped = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(classId);
        return mapped != null ? builtIns.j(mapped.b()) : null;
    }

    /**
     * The first int in the stream is a count, and the loop then reads one further int for each
     * value of the interval from 1 to that count. A header of 3 followed by 1, 4, 0 therefore
     * gives the parts [1, 4, 0]. The DataInputStream wrapper is never closed, so the caller still
     * owns the stream and must close it.
     */
    public static BuiltinsVersion readVersionArray(InputStream stream) {
        try {
            DataInputStream data = new DataInputStream(stream);
            IntSequence indices = new IntInterval(1, data.readInt());
            ArrayList versionParts = new ArrayList<>(kotlin.collections.v_2.k0(indices, 10));
            IntSequenceIterator iterator = indices.iterator();
            while (iterator.hasNext) {
                iterator.nextInt();
                versionParts.add(Integer.valueOf(data.readInt()));
            }
            int[] numbers = kotlin.collections.z_2.h1(versionParts);
            // Arrays.copyOf hands BuiltinsVersion its own array, separate from the list conversion
            // result.
            int[] copy = Arrays.copyOf(numbers, numbers.length);
            return new BuiltinsVersion(copy);
        } catch (Throwable thrown) {
            // A short stream raises EOFException, which escapes unwrapped even though no checked
            // exception is declared. sneakyThrow always throws, so the outer throw is never
            // reached and only lets the method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The caller's configure function runs before options.a is set to true, so configure cannot
     * leave that flag false. The options object is then handed to the renderer.
     */
    public static kotlin.reflect.jvm.internal.impl.renderer.h_2 buildRenderer(UnaryFunction configure) {
        kotlin.reflect.jvm.internal.impl.renderer.k_2 options = new kotlin.reflect.jvm.internal.impl.renderer.k_2();
        configure.invoke(options);
        options.a = true;
        return new kotlin.reflect.jvm.internal.impl.renderer.h_2(options);
    }

    public static void throwNotNullViolation(int index) {
        Object[] objArr = new Object[3];
        if (index != 1) {
            objArr[0] = "a";
        } else {
            objArr[0] = "b";
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        objArr[2] = "equals";
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        throw new IllegalArgumentException(format);
    }

    /**
     * Looks up a public getParameters method on the member's runtime class. Where none exists, it
     * returns a holder with two nulls instead of failing. Otherwise java.lang.reflect.Parameter is
     * loaded through the loader that b_2.d gives, and getParameters is paired with
     * Parameter.getName. ClassNotFoundException and NoSuchMethodException from this second step
     * reach the caller.
     */
    public static kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a reflectParameterInfo(Member member)
            throws ClassNotFoundException, NoSuchMethodException {
        Class memberClass = member.getClass();
        Method getParameters;
        try {
            getParameters = memberClass.getMethod("getParameters");
        } catch (NoSuchMethodException e) {
            return new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a(null, null);
        }
        Class<?> parameterClass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2.d(memberClass)
                .loadClass("java.lang.reflect.Parameter");
        return new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a(getParameters, parameterClass.getMethod("getName"));
    }

    /**
     * The frame class is chosen by the position of frameType in its enum, so reordering
     * FrameType's constants silently changes which frame is built. Only ordinals 0 and 1 keep fin
     * and the three rsv flags. Ordinals 2 and 3 keep only the data, and ordinal 4 adds j_2.c. Any
     * other ordinal throws NoWhenBranchMatchedException.
     */
    public static io.ktor.websocket.i_2 createWebSocketFrame(boolean fin, FrameType frameType, byte[] data, boolean rsv1, boolean rsv2, boolean rsv3) {
        io.ktor.websocket.i_2 f;
        NullChecks.checkParameterNotNull(frameType, "frameType");
        switch (frameType.ordinal()) {
            case 0:
                f = new io.ktor.websocket.h_2(fin, data, rsv1, rsv2, rsv3);
                break;
            case 1:
                f = new io.ktor.websocket.d_2(fin, data, rsv1, rsv2, rsv3);
                break;
            case 2:
                f = new io.ktor.websocket.e_2(data);
                break;
            case 3:
                f = new io.ktor.websocket.f(data);
                break;
            case 4:
                f = new io.ktor.websocket.g_2(data, io.ktor.websocket.j_2.c);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return f;
    }

    /**
     * The descriptor's fully qualified name is looked up in the map d_2.k. A missing entry throws
     * IllegalArgumentException naming the descriptor. A found id is resolved through j on the
     * value b_2.e returns for the descriptor.
     */
    public static kotlin.reflect.jvm.internal.impl.descriptors.f mapToReadOnlyClass(kotlin.reflect.jvm.internal.impl.descriptors.f descriptor) {
        kotlin.reflect.jvm.internal.impl.name.e_2 fqName = kotlin.reflect.jvm.internal.impl.resolve.d_2.g(descriptor);
        String mapMarker = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.a_4;
        kotlin.reflect.jvm.internal.impl.name.c readOnlyClassId = (kotlin.reflect.jvm.internal.impl.name.c) kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.k.get(fqName);
        if (readOnlyClassId == null) {
            throw new IllegalArgumentException("Given class " + descriptor + " is not a read-only collection");
        }
        return kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.b_2.e(descriptor).j(readOnlyClassId);
    }

    /**
     * Builds an abstract descriptor with one value parameter for each leading type parameter of
     * functionClass. The return type is the default type of the last type parameter. Type
     * parameters [P1 in, P2 in, R] give value parameters p1 at index 0 and p2 at index 1,
     * returning R.
     */
    public static InvokeDescriptor createFunctionDescriptor(FunctionClass functionClass, boolean hasSuspendFunctionType) {
        NullChecks.checkParameterNotNull(functionClass, "functionClass");
        CallableMemberDescriptor$Kind kind = CallableMemberDescriptor$Kind.DECLARATION;
        InvokeDescriptor newFunction = new InvokeDescriptor(functionClass, null, kind, hasSuspendFunctionType);
        kotlin.reflect.jvm.internal.impl.descriptors.impl.d_2 dispatchReceiver = functionClass.r0();
        EmptyList emptyList = EmptyList.c_3;
        List typeParameters = functionClass.parameters;
        // Leading type parameters with "in" variance become the value parameters
        ArrayList leadingParameters = new ArrayList<>();
        for (Object typeParameter : (Iterable) typeParameters) {
            // The loop breaks at the first parameter whose variance is not IN, so an IN parameter
            // that comes after it is never turned into a value parameter.
            if (((kotlin.reflect.jvm.internal.impl.descriptors.u0_2) typeParameter).s() != Variance.IN_VARIANCE) {
                break;
            }
            leadingParameters.add(typeParameter);
        }
        // Each entry carries the position in a and the type parameter in b, and the position
        // becomes the value parameter's index.
        kotlin.collections.q_2 indexedParameters = kotlin.collections.z_2.o1(leadingParameters);
        ArrayList valueParameters = new ArrayList<>(kotlin.collections.v_2.k0(indexedParameters, 10));
        for (kotlin.collections.b0_2 indexed : (Iterable<kotlin.collections.b0_2>) indexedParameters) {
            int index = indexed.a;
            kotlin.reflect.jvm.internal.impl.descriptors.u0_2 typeParameter = (kotlin.reflect.jvm.internal.impl.descriptors.u0_2) indexed.b;
            String typeName = typeParameter.getName().b();
            NullChecks.checkValueNotNull(typeName, "typeParameter.name.asString()");
            String argName;
            // "T" becomes "instance" and "E" becomes "receiver"; any other name is lowercased, so
            // "P1" becomes "p1".
            if (NullChecks.areEqual(typeName, "T")) {
                argName = "instance";
            } else if (NullChecks.areEqual(typeName, "E")) {
                argName = "receiver";
            } else {
                // Locale.ROOT keeps the result independent of the device locale; a Turkish default
                // locale, for example, would otherwise lowercase "I" to a dotless i.
                argName = typeName.toLowerCase(Locale.ROOT);
                NullChecks.checkValueNotNull(argName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            }
            kotlin.reflect.jvm.internal.impl.descriptors.annotations.f annotations = a.EMPTY_ANNOTATIONS;
            kotlin.reflect.jvm.internal.impl.name.g_2 name = kotlin.reflect.jvm.internal.impl.name.g_2.e(argName);
            kotlin.reflect.jvm.internal.impl.types.a0_2 defaultType = typeParameter.h();
            NullChecks.checkValueNotNull(defaultType, "typeParameter.defaultType");
            kotlin.reflect.jvm.internal.impl.descriptors.o0_2 noSource = kotlin.reflect.jvm.internal.impl.descriptors.p0_2.a_4;
            // Each parameter is owned by newFunction, carries its position, the shared empty
            // annotations and the type parameter's default type, and has no source element.
            valueParameters.add(new kotlin.reflect.jvm.internal.impl.descriptors.impl.v0_2(newFunction, null, index, annotations, name, defaultType, false, false,
                    false, null, noSource));
        }
        // Passes null, the function class's dispatch receiver, two empty lists, the built value
        // parameters, the last type parameter's default type, ABSTRACT modality and q_2.e.
        newFunction.E0(null, dispatchReceiver, emptyList, emptyList, valueParameters,
                ((kotlin.reflect.jvm.internal.impl.descriptors.u0_2) kotlin.collections.z_2.Q0(typeParameters)).h(),
                Modality.ABSTRACT, kotlin.reflect.jvm.internal.impl.descriptors.q_2.e);
        // z is set only after E0 has run, on the fully initialized descriptor.
        newFunction.z = true;
        return newFunction;
    }

    /**
     * compute is not null-checked, unlike the other three arguments. Note the order change:
     * compute is passed third to n0_2, after storageManager.
     */
    public static kotlin.reflect.jvm.internal.impl.descriptors.n0_2 createLazyClassDescriptor(UnaryFunction compute, kotlin.reflect.jvm.internal.impl.descriptors.f classDescriptor, kotlin.reflect.jvm.internal.impl.storage.r_2 storageManager, kotlin.reflect.jvm.internal.impl.types.checker.h_2 kotlinTypeRefinerForOwnerModule) {
        NullChecks.checkParameterNotNull(classDescriptor, "classDescriptor");
        NullChecks.checkParameterNotNull(storageManager, "storageManager");
        NullChecks.checkParameterNotNull(kotlinTypeRefinerForOwnerModule, "kotlinTypeRefinerForOwnerModule");
        return new kotlin.reflect.jvm.internal.impl.descriptors.n0_2(classDescriptor, storageManager, compute, kotlinTypeRefinerForOwnerModule);
    }

    /**
     * Two kinds of substitution are built depending on the constructor's last type parameter. When
     * H() holds for it, a map is built from each parameter's constructor to the argument at the
     * same position. Otherwise parameters and arguments go into parallel arrays.
     */
    public d1_2 buildSubstitutedType(kotlin.reflect.jvm.internal.impl.types.t0_2 typeConstructor, List arguments) {
        NullChecks.checkParameterNotNull(typeConstructor, "typeConstructor");
        NullChecks.checkParameterNotNull(arguments, "arguments");
        List parameters = typeConstructor.getParameters();
        NullChecks.checkValueNotNull(parameters, "typeConstructor.parameters");
        kotlin.reflect.jvm.internal.impl.descriptors.u0_2 lastParameter = (kotlin.reflect.jvm.internal.impl.descriptors.u0_2) kotlin.collections.z_2.R0(parameters);
        // A null from R0 counts as false, so that case also takes the array-based branch.
        if (lastParameter != null ? lastParameter.H() : false) {
            List allParameters = typeConstructor.getParameters();
            NullChecks.checkValueNotNull(allParameters, "typeConstructor.parameters");
            Iterable parameterIterable = (Iterable) allParameters;
            ArrayList constructors = new ArrayList<>(kotlin.collections.v_2.k0(parameterIterable, 10));
            for (kotlin.reflect.jvm.internal.impl.descriptors.u0_2 parameter : (Iterable<kotlin.reflect.jvm.internal.impl.descriptors.u0_2>) parameterIterable) {
                constructors.add(parameter.c());
            }
            // The map's keys are the parameters' c() values in declaration order, each zipped with
            // the argument at the same position.
            Map substitution = kotlin.collections.g0_2.k0(kotlin.collections.z_2.p1(constructors, (Iterable) arguments));
            return new kotlin.reflect.jvm.internal.impl.types.u0_2(substitution, false);
        }
        // Position i of the parameter array corresponds to position i of the argument array, so
        // the caller must pass arguments in the constructor's parameter order.
        return new kotlin.reflect.jvm.internal.impl.types.u_2((kotlin.reflect.jvm.internal.impl.descriptors.u0_2[]) ((Collection) parameters)
                .toArray(new kotlin.reflect.jvm.internal.impl.descriptors.u0_2[0]),
                (kotlin.reflect.jvm.internal.impl.types.y0_2[]) ((Collection) arguments)
                .toArray(new kotlin.reflect.jvm.internal.impl.types.y0_2[0]), false);
    }

    /**
     * The cast assumes the element is an l_2; any other JavaElementNode fails with
     * ClassCastException.
     */
    public ElementSource wrapJavaElement(JavaElementNode javaElement) {
        NullChecks.checkParameterNotNull(javaElement, "javaElement");
        return new ElementSource((kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.l_2) javaElement);
    }

    /**
     * Nothing is pooled: a bitmap handed back here is recycled at once, so the caller must not
     * draw or read it afterward.
     */
    @Override
    public void a(Bitmap bitmap) {
        bitmap.recycle();
    }

    /**
     * Every call allocates a fresh bitmap of width x and height y in the given config.
     * Bitmap.createBitmap throws IllegalArgumentException when either size is zero or less.
     */
    @Override
    public Bitmap b(int x, int y, Bitmap.Config config) {
        return Bitmap.createBitmap(x, y, config);
    }

    /**
     * Behaves the same as b: a new allocation each call, never reusing a returned bitmap.
     */
    @Override
    public Bitmap c(int x, int y, Bitmap.Config config) {
        return Bitmap.createBitmap(x, y, config);
    }

    /**
     * Converts by toString, so a null object throws NullPointerException.
     */
    @Override
    public Object convert(Object object) {
        return object.toString();
    }

    /**
     * Answers with the shared empty list for every class after the null check.
     */
    @Override
    public Collection supertypesOf(kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2 classDescriptor) {
        NullChecks.checkParameterNotNull(classDescriptor, "classDescriptor");
        return EmptyList.c_3;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.descriptors.u0_2 e(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.v_2 javaTypeParameter) {
        NullChecks.checkParameterNotNull(javaTypeParameter, "javaTypeParameter");
        return null;
    }

    @Override
    public void f(kotlin.reflect.jvm.internal.impl.descriptors.c descriptor) {
        NullChecks.checkParameterNotNull(descriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.protobuf.p_2 findValueByNumber(int number) {
        return number != 0 ? number != 1 ? number != 2 ? number != 3 ? null : ProtoBuf$Modality.SEALED : ProtoBuf$Modality.ABSTRACT : ProtoBuf$Modality.OPEN : ProtoBuf$Modality.FINAL;
    }

    @Override
    public Collection functionsNamed(kotlin.reflect.jvm.internal.impl.name.g_2 name, kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2 classDescriptor) {
        NullChecks.checkParameterNotNull(name, "name");
        NullChecks.checkParameterNotNull(classDescriptor, "classDescriptor");
        return EmptyList.c_3;
    }

    @Override
    public Collection constructorsOf(kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2 classDescriptor) {
        NullChecks.checkParameterNotNull(classDescriptor, "classDescriptor");
        return EmptyList.c_3;
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        return PassThroughLoader.INSTANCE;
    }

    @Override
    public void j(int level) {
    }

    @Override
    public com.bumptech.glide.load.engine.h0_2 transcode(com.bumptech.glide.load.engine.h0_2 result, LoadOptions options) {
        return result;
    }

    @Override
    public boolean l(kotlin.reflect.jvm.internal.impl.types.t0_2 a, kotlin.reflect.jvm.internal.impl.types.t0_2 b) {
        if (a == null) {
            throwNotNullViolation(0);
            throw null;
        } else if (b != null) {
            return a.equals(b);
        } else {
            throwNotNullViolation(1);
            throw null;
        }
    }

    @Override
    public void m() {
    }

    @Override
    public Iterable n(Object o) {
        kotlin.reflect.jvm.internal.impl.descriptors.c descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.c) o;
        kotlin.reflect.w_2[] properties = kotlin.reflect.jvm.internal.impl.builtins.jvm.k_2.j;
        return (Iterable) descriptor.a().g();
    }

    @Override
    public Object create(ComponentLookup container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Collection functionNamesOf(kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2 classDescriptor) {
        return EmptyList.c_3;
    }

    @Override
    public void q(kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2 descriptor, ArrayList unresolvedSuperClasses) {
        NullChecks.checkParameterNotNull(descriptor, "descriptor");
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedSuperClasses);
    }

    @Override
    public boolean isFunctionAvailable(kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2 classDescriptor, kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.p_2 functionDescriptor) {
        NullChecks.checkParameterNotNull(classDescriptor, "classDescriptor");
        return true;
    }

    /**
     * Assumes root is a DataEncoderBuilder, and any other registry fails with ClassCastException.
     * Each of the six singleton encoders is registered twice, once for a record class and once for
     * its matching value class, making twelve registrations in all.
     */
    public void registerSerializers(EncoderRegistry root) {
        BatchEncoder batchEncoder = BatchEncoder.INSTANCE;
        DataEncoderBuilder builder = (DataEncoderBuilder) root;
        builder.registerEncoder(BatchRecord.class, batchEncoder);
        builder.registerEncoder(BatchRecordValue.class, batchEncoder);
        RequestEncoder requestEncoder = RequestEncoder.INSTANCE;
        builder.registerEncoder(RequestRecord.class, requestEncoder);
        builder.registerEncoder(RequestRecordValue.class, requestEncoder);
        ClientEncoder clientEncoder = ClientEncoder.INSTANCE;
        builder.registerEncoder(ClientRecord.class, clientEncoder);
        builder.registerEncoder(ClientRecordValue.class, clientEncoder);
        AndroidClientEncoder androidClientEncoder = AndroidClientEncoder.INSTANCE;
        builder.registerEncoder(AndroidClientRecord.class, androidClientEncoder);
        builder.registerEncoder(AndroidClientRecordValue.class, androidClientEncoder);
        EventEncoder eventEncoder = EventEncoder.INSTANCE;
        builder.registerEncoder(EventRecord.class, eventEncoder);
        builder.registerEncoder(EventRecordValue.class, eventEncoder);
        NetworkEncoder networkEncoder = NetworkEncoder.INSTANCE;
        builder.registerEncoder(NetworkRecord.class, networkEncoder);
        builder.registerEncoder(NetworkRecordValue.class, networkEncoder);
    }

    public d1_2 substituteDefault(kotlin.reflect.jvm.internal.impl.types.w_2 t) {
        // Uses t's u0() as the type constructor and its s0() as the argument list, so the rules of
        // buildSubstitutedType apply unchanged.
        return buildSubstitutedType(t.u0(), t.s0());
    }

    private void setUp(int id) {
    }

    /**
     * Collapses any id to 0 or 1 and ignores variant: id 5 calls setUp(0), and id 1 calls
     * setUp(1).
     */
    private void setUp(int id, int variant) {
        if (id != 1) {
            setUp(0);
            return;
        }
        setUp(1);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at run time, so the cast to T is unchecked, and the original
        // throwable escapes with its own type and stack trace. The declared RuntimeException
        // return only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
