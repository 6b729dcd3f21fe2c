#!/usr/bin/env bash
# Build step run by pom.xml (antrun, generate-sources): unpacks the AAR dependencies, puts their
# classes on Maven's class paths, and makes R and the resource apk with Debian's aapt.
set -euo pipefail
T="$1"; A="$T/aars"; U="$A/unpacked"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/tmp" "$U"
res=(); pkgs=()
unpack() {
  local d="$U/$(basename "$1" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$1" -d "$d"; }
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
  done
  return 0
}
for aar in $(tr ':' '\n' < "$A/main.txt"); do
  unpack "$aar" "$T/classes"
  d="$U/$(basename "$aar" .aar)"
  case "$aar" in */com/android/support/*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for aar in $(tr ':' '\n' < "$A/test.txt"); do
  grep -qF "$aar" "$A/main.txt" || unpack "$aar" "$T/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.ixromex.multiserviceoperator
PROPS
