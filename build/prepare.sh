#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): copies the sources that build, unpacks the AARs
# onto the class path and has Debian's aapt make R and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java minus the files listed in build/excludes.txt (paths under src/main/java).
rm -rf "$T/src-main" && mkdir -p "$T/src-main"
grep -v '^\s*#' build/excludes.txt | sed '/^\s*$/d' > "$T/excludes.lst"
tar -C src/main/java -cf - --exclude-from="$T/excludes.lst" . | tar -C "$T/src-main" -xf -

# 2. AARs: each into its own folder; classes.jar and libs/*.jar into target/classes (main) or
#    target/test-classes (test only). A class that two AARs hold is taken from the first by name:
#    lifecycle-viewmodel-android 2.8.7 keeps its ViewModelKt over the older one of lifecycle-viewmodel-ktx 2.6.1.
mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
for aar in "$T"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$T/aars/main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qn "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'
    done
  fi
done

# 3. Resources: fixed copies of the AARs' res (aapt v1 refuses <id name=".."/> and android:lStar).
res_args=(-S src/main/res)
packages=()
for dir in "$T"/aar/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ]; then
    fixed="$T/aar-res/$name"
    if [ ! -d "$fixed" ]; then
      mkdir -p "$fixed" && cp -r "$dir/res" "$fixed/"
      find "$fixed/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d'
    fi
    res_args+=(-S "$fixed/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${res_args[@]}" -I "$FRAMEWORK" --extra-packages "$extra" -F "$T/app.ap_"

# 4. Robolectric: the manifest and the resource package.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(pwd)/$T/app.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.seldevan.app
EOF
