#!/bin/sh
# Runs at generate-sources (exec-maven-plugin):
#  1. links every source of src/main/java and of stubs/lib (the library stand-ins) that
#     sources-not-built.txt (or the list $NOT_BUILT) does not name into target/built-sources,
#     the pom's source directory;
#  2. unpacks each AAR's classes into target/classes;
#  3. runs Debian's aapt once: R.java for the app and every AAR package, and the resource apk;
#  4. writes Robolectric's test_config.properties.
set -e
T=target FW=/usr/share/android-framework-res/framework-res.apk

# 1. the sources in the build
rm -rf $T/built-sources
mkdir -p $T/built-sources
grep -v '^[[:space:]]*\(#\|$\)' "${NOT_BUILT:-sources-not-built.txt}" | awk '{print $1}' | sort -u > $T/not-built.lst
find src/main/java stubs/lib -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null | sort |
  awk 'NR==FNR { ex[$0]=1; if ($0 ~ /\/$/) dir[$0]=1; next }
       { if ($0 in ex) next; for (d in dir) if (index($0, d) == 1) next; print }' $T/not-built.lst - |
  while IFS= read -r f; do
    r=${f#src/main/java/}; r=${r#stubs/lib/}
    mkdir -p "$T/built-sources/$(dirname "$r")"
    ln -s "$PWD/$f" "$T/built-sources/$r"
  done

# 2. the AARs
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S= P=
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar)
  unzip -qo $a 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d $d 2>/dev/null || true
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $T/classes; done
  case $(basename $a) in com.android.support.*) continue;; esac   # classes only: their res clash with AndroidX
  [ ! -s $d/R.txt ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  [ ! -d $d/res ] || S="$S -S $d/res"
done
rm -f $T/classes/META-INF/MANIFEST.MF   # keep META-INF/*.kotlin_module: kotlinc needs them
# aapt 10 predates four things the AARs use: <id name=..>, a format on a re-declared android: attr,
# android:lStar (API 31), and forward @id/ references in layouts.
find $T/aar-x -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
find $T/aar-x -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

# 3. R and the resource apk
A=; [ ! -d src/main/assets ] || A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A -I $FW \
  -J $T/generated-sources/r --extra-packages "${P#:}" -F $T/resources.ap_

# 4. Robolectric's resources
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
