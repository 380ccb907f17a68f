#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes),
# compiles the app's and the AARs' resources with Debian's aapt into R.java and resources.ap_,
# and tells Robolectric where they are. Usage: resources.sh <basedir> <target dir> <app package>
set -euo pipefail
base=$1 target=$2 pkg=$3
gen=$target/generated-sources/r
mkdir -p "$target/aar" "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=$target/aar/$(basename "$aar" .aar)
  if [[ ! -f $dir/.done || $aar -nt $dir/.done ]]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || true  # an empty classes.jar (sdp-android) is no error
    for jar in "$dir"/libs/*.jar; do [[ -f $jar ]] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'; done
    # aapt 1 reads no <id name="x"/> in values.
    [[ -d $dir/res ]] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    touch "$dir/.done"
  fi
  # Kotlin finds an AAR's top-level functions (lifecycleScope, SharedPreferences.edit) by its .kotlin_module.
  [[ -f $dir/classes.jar ]] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" $([[ -d $base/src/main/assets ]] && echo -A "$base/src/main/assets") \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" \
  --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
