#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
# makes R and the resource package with Debian's aapt, builds the native stand-in, and tells
# Robolectric where the resources are.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/native" "$target/test-classes/com/android/tools"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$target/aar/$name" && unzip -qo "$aar" classes.jar 'res/*' -d "$target/aar/$name" 2>/dev/null || true
  unzip -qo "$target/aar/$name/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null
done

# aapt 1 takes no format on the framework's own attributes inside a library's styleable
sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/' "$target/aar/constraintlayout/res/values/values.xml"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" -S "$target/aar/constraintlayout/res" -S "$target/aar/play-services-basement/res" \
  -S "$target/aar/work-runtime/res" \
  -I "$framework" \
  --extra-packages com.nortebex.fincubewallet:androidx.constraintlayout.widget:com.google.android.gms.common:androidx.work \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

javac_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$javac_home/include" -I"$javac_home/include/linux" \
  -o "$target/native/lib.so" "$root/stubs/native/engine_stub.c"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.sollalin.mono
PROPS
