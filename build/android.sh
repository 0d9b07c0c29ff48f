#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, generate-sources):
# puts the classes of every AAR on the class path, links the resources with aapt
# (R for the app and for each library package) and tells Robolectric where they are.
# Usage: bash build/android.sh <framework-res.apk>
set -euo pipefail
framework=$1
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
app_id=com.sylevo.o2o.health_care.provider
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/aapt" "$target/aars"

split() { tr ':' '\n' < "$1" | grep -v '^$' | sort -u || true; }
runtime=$(split "$target/aar-runtime.txt")
test_only=$(comm -13 <(echo "$runtime") <(split "$target/aar-test.txt"))

res_args=() packages=()
unpack() { # aar, classes folder
  local aar=$1 out=$target/aars/$(basename "$1" .aar)
  rm -rf "$out" && mkdir -p "$out" && unzip -qo "$aar" -d "$out"
  local jar
  for jar in "$out/classes.jar" "$out"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
  done
  # aapt1 does not know the short <id name="x"/> form of newer AARs: write it as <item type="id">.
  [[ -d $out/res ]] && find "$out/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
  if [[ -d $out/res ]] || [[ -f $out/R.txt ]]; then
    # The old support library's resources clash with AndroidX's; its R takes the AndroidX ones (as Jetifier maps them).
    [[ -d $out/res && $aar != */com/android/support/* ]] && res_args+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
  fi
}
for aar in $runtime; do unpack "$aar" "$target/classes"; done
for aar in $test_only; do unpack "$aar" "$target/test-classes"; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -J "$target/generated-sources/aapt" \
  ${extra:+--extra-packages "$extra"} \
  --rename-manifest-package "$app_id" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.sylevo.cp365
EOF
