#!/usr/bin/env bash
# Resource step of the Maven build (run in generate-sources):
# puts the classes of the unpacked AARs on the compile class path (target/classes),
# links the app's resources with those of the support libraries through Debian's aapt,
# writes R for the app and each library package, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-$PWD/target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for aar in $(find "$T/aar" -name '*.aar' | sort); do
  lib="${aar%.aar}"
  rm -rf "$lib" && unzip -q "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$lib" 2>/dev/null || true
  [ -f "$lib/classes.jar" ] && unzip -o -q "$lib/classes.jar" -x "META-INF/*" -d "$T/classes" 2>/dev/null || true
done

# Library resources: every unpacked AAR but androidx's (their resources clash with the support library's).
res_args=() packages=()
for dir in $(find "$T/aar" -mindepth 1 -maxdepth 1 -not -name androidx) ; do
  for manifest in $(find "$dir" -name AndroidManifest.xml | sort); do
    lib=$(dirname "$manifest")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
    [ -d "$lib/res" ] && res_args+=(-S "$lib/res")
  done
done
# Resources of the stand-ins in stubs/.
if [ -d stubs/res ]; then res_args+=(-S stubs/res); packages+=(com.leon.lib.settingview); fi

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"
# The committed Manifest.java is the one to keep.
rm -f "$T/generated-sources/r/com/ixvafen/duodadasj/Manifest.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixvafen.duodadasj
PROPS
