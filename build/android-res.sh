#!/bin/bash
# Links the app's resources with those of its Android libraries (AARs unpacked under target/aars by
# the pom) into a resource APK and R classes, and puts each library's classes.jar into target/classes.
# Arguments: the build directory, the framework-res.apk to link against.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/aapt; rm -rf "$out"; mkdir -p "$out/flat" "$target/classes" "$target/generated-sources/r"
packages=()
link=()
rm -rf "$target/aars"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir=$target/aars/$name
  mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true)
  if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && unzip -qo "$dir/classes.jar"); fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
      link+=(-R "$out/flat/$name.zip")
      packages+=("$pkg")
    fi
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$out/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${link[@]}" -R "$out/flat/app.zip" --extra-packages "$extra" \
  --java "$target/generated-sources/r" -o "$out/app.apk"
