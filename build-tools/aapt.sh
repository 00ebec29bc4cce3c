#!/usr/bin/env bash
# usage: aapt.sh BASEDIR BUILD_DIR
# Compiles src/main/res + the res/ of every unpacked AAR (BUILD_DIR/aar-res/*) with Debian's aapt
# against framework-res.apk (API 29), into BUILD_DIR/app-resources.ap_, and writes R.java for the
# app package and for every library package into BUILD_DIR/generated-sources/r.
set -euo pipefail
export LC_ALL=C   # stable -S order
base=$1 build=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

aarres=$build/aar-res-29
# framework resource names, and the AAR res rewritten for aapt1 + API 29
"$AAPT" dump resources "$FRAMEWORK" 2>/dev/null | grep 'spec resource' > "$build/framework-specs.txt"
python3 "$base/build-tools/sanitize-aar-res.py" "$build/framework-specs.txt" "$build/aar-res" "$aarres"
gen=$build/generated-sources/r
apk=$build/app-resources.ap_
rm -rf "$gen"; mkdir -p "$gen"

# -S order = priority: the app's res first, then each AAR's (first match wins, aapt1)
res_args=(-S "$base/src/main/res")
for d in "$aarres"/*/; do
  [ -d "$d/res" ] && res_args+=(-S "${d%/}/res")
done

"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -J "$gen" --output-text-symbols "$build" \
  -F "$apk"

# R classes of the library packages, from each AAR's R.txt and the merged ids ($build/R.txt)
python3 "$base/build-tools/gen-lib-r.py" "$build/R.txt" "$aarres" "$gen"
