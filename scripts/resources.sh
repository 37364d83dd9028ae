#!/usr/bin/env bash
# Puts each AAR's classes on the class paths and makes R and the resources apk with one aapt run.
# Usage: scripts/resources.sh <build directory>
set -euo pipefail
out=$1
mkdir -p "$out/classes" "$out/test-classes" "$out/aar" "$out/generated-sources/r"
res_args=()
packages=(com.lanrelin.app.jiangtan.activity com.lanrelin.app.jiangtan.framework com.lanrelin.app.jiangtan.map
  com.lanrelin.app.jiangtan.message com.lanrelin.app.jiangtan.museum com.lanrelin.app.jiangtan.shops
  com.lanrelin.app.jiangtan.user com.lanrelin.app.jiangtan.vip com.lanrelin.app.jiangtan.zone)
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  case "$name" in androidx.test*) classes="$out/test-classes" ;; *) classes="$out/classes" ;; esac
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # support-v4's classes.jar holds only META-INF: unzip exits 11 then, which is no error
      unzip -qo "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
