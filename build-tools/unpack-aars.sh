#!/usr/bin/env bash
# usage: unpack-aars.sh classes AAR_DIR OUT_CLASSES_DIR
#          unzip classes.jar and libs/*.jar of every AAR in AAR_DIR into OUT_CLASSES_DIR (one merged tree)
#        unpack-aars.sh res AAR_DIR OUT_DIR
#          unzip res/, AndroidManifest.xml, R.txt and public.txt of every AAR into OUT_DIR/<aar name>/
# AAR_DIR is filled by maven-dependency-plugin:copy-dependencies (includeTypes=aar); Maven's own
# unpack goals know no 'aar' archiver, hence this script. Needs bash and unzip.
set -euo pipefail
mode=$1 aars=$2 out=$3
mkdir -p "$out"
shopt -s nullglob
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  case $mode in
    classes)
      tmp=$(mktemp -d)
      # status 11 = "no such entry" (an AAR without libs/ or without classes.jar)
      unzip -qqo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || [ $? -eq 11 ]
      for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qqo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
      done
      rm -rf "$tmp" ;;
    res)
      rm -rf "${out:?}/$name"; mkdir -p "$out/$name"
      unzip -qqo "$aar" 'res/*' 'AndroidManifest.xml' 'R.txt' 'public.txt' -d "$out/$name" 2>/dev/null || [ $? -eq 11 ] ;;
    *) echo "unknown mode $mode" >&2; exit 2 ;;
  esac
done
