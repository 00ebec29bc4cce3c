#!/usr/bin/env python3
"""Rewrite the res/ of unpacked AARs so that Debian's aapt (aapt1) compiles them against
framework-res.apk of API 29.

usage: sanitize-aar-res.py FRAMEWORK_SPECS IN_DIR OUT_DIR
  FRAMEWORK_SPECS: the 'spec resource' lines of `aapt dump resources framework-res.apk`
  IN_DIR/<aar>/{res,AndroidManifest.xml,R.txt} -> OUT_DIR/<aar>/{res,AndroidManifest.xml,R.txt}

What it changes (each an aapt2-only feature or a name newer than API 29):
  * <id name="x"/> (aapt2 shorthand)                      -> <item type="id" name="x"/>
  * <macro name="m">v</macro> (aapt2 only)                -> inlined wherever @macro/m is used, dropped
  * <dimen>30%</dimen> (aapt1: fraction not allowed)      -> <item type="dimen" format="fraction">
  * @id/x in an XML file (aapt2 allows forward refs)      -> @+id/x
  * a <declare-styleable> naming an attr twice            -> once
  * <attr name="android:x" format=".."/> in a styleable   -> format dropped (aapt1: already defined)
  * android:x not public in API 29 (e.g. android:lStar) in a styleable -> local attr android_x,
    so the R.styleable field library code reads (ColorStateListItem_android_lStar) still exists;
    declared once in OUT_DIR/_compat/res/values/compat_attrs.xml
  * android:x not public in API 29 in a style <item> or as an XML attribute -> dropped
  * a color/dimen/integer/bool/string whose value names an @android:/?android: resource not
    public in API 29                                      -> kept, with a neutral value (#00000000, 0dp, ...)
  * any other resource, style item or XML attribute naming such a resource, or one of this AAR
    that got dropped (repeated to a fixed point)          -> dropped
  * <overlayable>, <staging-public-group>, <public-group> -> dropped
Other files are copied unchanged. Prints one summary line per AAR that changed.
"""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

ANDROID_NS = 'http://schemas.android.com/apk/res/android'
for p, u in [('android', ANDROID_NS), ('app', 'http://schemas.android.com/apk/res-auto'),
             ('tools', 'http://schemas.android.com/tools'),
             ('xliff', 'urn:oasis:names:tc:xliff:document:1.2'),
             ('aapt', 'http://schemas.android.com/aapt')]:
    ET.register_namespace(p, u)

specs_file, in_dir, out_dir = sys.argv[1:4]
public = set()        # 'attr/lStar', 'color/white', ...
for line in open(specs_file, encoding='utf-8', errors='replace'):
    m = re.search(r'spec resource 0x[0-9a-f]+ android:([\w.-]+/[\w.$-]+): flags=0x([0-9a-f]+)', line)
    if m and int(m.group(2), 16) & 0x40000000:
        public.add(m.group(1))
public_attrs = {n.split('/', 1)[1] for n in public if n.startswith('attr/')}

FW_REF = re.compile(r'([@?])\*?android:(?:([\w-]+)/)?([\w.$-]+)')
LOCAL_REF = re.compile(r'(?<![\w:])([@?])\+?([\w-]+)/([\w.$-]+)')
MACRO = re.compile(r'@macro/([\w.]+)')
TYPE_OF_TAG = {'string-array': 'array', 'integer-array': 'array', 'array': 'array'}

def res_key(e):
    t = e.get('type') if e.tag == 'item' else TYPE_OF_TAG.get(e.tag, e.tag)
    return '%s/%s' % (t, e.get('name'))

PLACEHOLDER = {'color': '#00000000', 'dimen': '0dp', 'integer': '0', 'bool': 'false', 'string': '',
               'fraction': '0%', 'drawable': '#00000000'}
compat_attrs = set()
stats = {}
def count(key):
    stats[key] = stats.get(key, 0) + 1

def ok(text, missing):
    if not text:
        return True
    if 'android:' in text:
        for m in FW_REF.finditer(text):
            typ = m.group(2) or ('attr' if m.group(1) == '?' else None)
            if typ and '%s/%s' % (typ, m.group(3)) not in public:
                return False
    if missing and ('@' in text or '?' in text):
        for m in LOCAL_REF.finditer(text):
            typ = m.group(2) if m.group(1) == '@' else 'attr'
            if '%s/%s' % (typ, m.group(3)) in missing:
                return False
    return True

def fix_values_once(root, macros, missing):
    for parent in list(root.iter()):
        for child in list(parent):
            tag = child.tag
            if tag in ('overlayable', 'staging-public-group', 'public-group', 'macro'):
                parent.remove(child); count(tag); continue
            if tag == 'id':
                child.tag = 'item'; child.set('type', 'id'); count('id-tag')
            if tag == 'dimen' and (child.text or '').strip().endswith('%'):
                child.tag = 'item'; child.set('type', 'dimen'); child.set('format', 'fraction')
                count('dimen-fraction')
            if tag == 'declare-styleable':
                seen = set()
                for a in list(child):
                    n = a.get('name', '')
                    if n in seen:
                        child.remove(a); count('dup-attr'); continue
                    seen.add(n)
                    if n.startswith('android:') and n[8:] not in public_attrs:
                        # keep the R.styleable field (X_android_lStar) library code reads: a local
                        # attr of that name, declared once in _compat (never set, so hasValue() is false)
                        a.set('name', 'android_' + n[8:]); compat_attrs.add('android_' + n[8:])
                        count('api30+-attr-renamed'); continue
                    if n.startswith('android:') and (a.get('format') or len(a)):
                        a.attrib.pop('format', None)
                        for c in list(a): a.remove(c)
                        count('android-attr-format')
                continue
            if tag == 'item' and parent.tag == 'style':
                n = child.get('name', '')
                if n.startswith('android:') and n[8:] not in public_attrs:
                    parent.remove(child); count('api30+-item'); continue
                if n in missing or 'attr/' + n in missing:
                    parent.remove(child); count('dropped-ref'); continue
            if child.text and '@macro/' in child.text:
                child.text = MACRO.sub(lambda m: macros.get(m.group(1), m.group(0)), child.text)
                count('macro-use')
            if parent is root and not ok(child.text, missing) and res_key(child).split('/')[0] in PLACEHOLDER:
                # keep the resource (its R field), with a neutral value
                for c in list(child): child.remove(c)
                child.text = PLACEHOLDER[res_key(child).split('/')[0]]; count('api30+-ref-placeholder'); continue
            if (parent is root or parent.tag in ('style', 'array', 'string-array', 'integer-array')) \
                    and not ok(child.text, missing):
                parent.remove(child); count('api30+-or-dropped-ref'); continue
            if tag == 'style' and not ok(child.get('parent'), missing):
                parent.remove(child); count('api30+-or-dropped-parent'); continue

def fix_xml_once(root, macros, missing):
    for e in root.iter():
        for k in list(e.attrib):
            v = e.attrib[k]
            if '@macro/' in v:
                v = MACRO.sub(lambda m: macros.get(m.group(1), m.group(0)), v)
                e.attrib[k] = v; count('macro-use')
            if v.startswith('@id/'):
                e.attrib[k] = '@+id/' + v[4:]; count('id-forward-ref')
            if k.startswith('{%s}' % ANDROID_NS) and k[len(ANDROID_NS) + 2:] not in public_attrs:
                del e.attrib[k]; count('api30+-xml-attr'); continue
            if not ok(v, missing):
                del e.attrib[k]; count('api30+-or-dropped-xml-ref')

def defined(values_trees, files):
    keys = set()
    for _, tree in values_trees:
        for e in tree.getroot():
            if e.get('name') and e.tag not in ('declare-styleable', 'eat-comment', 'public'):
                keys.add(res_key(e))
            if e.tag == 'declare-styleable':
                for a in e:
                    if a.get('format') or len(a):
                        keys.add('attr/' + a.get('name'))
            if e.tag == 'item' and e.get('type') == 'id':
                keys.add('id/' + e.get('name'))
    for d, f in files:
        keys.add('%s/%s' % (d.split('-')[0], f.split('.')[0]))
    return keys

for aar in sorted(os.listdir(in_dir)):
    src, dst = os.path.join(in_dir, aar), os.path.join(out_dir, aar)
    if os.path.exists(dst):
        shutil.rmtree(dst)
    os.makedirs(dst)
    for f in ('AndroidManifest.xml', 'R.txt'):
        if os.path.exists(os.path.join(src, f)):
            shutil.copy(os.path.join(src, f), dst)
    res = os.path.join(src, 'res')
    if not os.path.isdir(res):
        continue
    stats = {}
    values_trees, xml_trees, files = [], [], []
    for d in sorted(os.listdir(res)):
        for f in sorted(os.listdir(os.path.join(res, d))):
            rel = os.path.join(d, f)
            if not f.endswith('.xml'):
                files.append((d, f)); continue
            tree = ET.parse(os.path.join(res, rel))
            (values_trees if d.startswith('values') else xml_trees).append((rel, tree))
            if not d.startswith('values'):
                files.append((d, f))
    macros = {}
    for _, tree in values_trees:
        for m in tree.getroot().findall('macro'):
            macros[m.get('name')] = (m.text or '').strip()
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = MACRO.sub(lambda m: macros.get(m.group(1), m.group(0)), v)
    before = defined(values_trees, files)
    missing = set()
    for _ in range(10):   # drop what refers to dropped resources, to a fixed point
        for _, tree in values_trees:
            fix_values_once(tree.getroot(), macros, missing)
        for _, tree in xml_trees:
            fix_xml_once(tree.getroot(), macros, missing)
        now_missing = before - defined(values_trees, files)
        if now_missing <= missing:
            break
        missing |= now_missing
    for d, f in files:
        os.makedirs(os.path.join(dst, 'res', d), exist_ok=True)
        if not f.endswith('.xml'):
            shutil.copy(os.path.join(res, d, f), os.path.join(dst, 'res', d, f))
    for rel, tree in values_trees + xml_trees:
        os.makedirs(os.path.join(dst, 'res', os.path.dirname(rel)), exist_ok=True)
        tree.write(os.path.join(dst, 'res', rel), encoding='utf-8', xml_declaration=True)
    if stats:
        print('%s: %s' % (aar, ', '.join('%s %d' % kv for kv in sorted(stats.items()))))

# the renamed android:X attrs, declared once for all AARs (aapt.sh picks up OUT_DIR/_compat/res)
cdir = os.path.join(out_dir, '_compat', 'res', 'values')
if os.path.exists(os.path.dirname(cdir)):
    shutil.rmtree(os.path.dirname(cdir))
os.makedirs(cdir)
with open(os.path.join(cdir, 'compat_attrs.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for a in sorted(compat_attrs):
        f.write('    <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' % a)
    f.write('</resources>\n')
print('_compat: %d android attrs newer than API 29 kept as local attrs: %s' % (len(compat_attrs), ' '.join(sorted(compat_attrs))))
