#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars: its classes onto the class path (target/classes,
# or target/test-classes for test-only AARs), its res/ into the aapt link. Then aapt makes R.java for
# the app and every library package, and target/resources.ap_, the resource file Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res_args=(-S src/main/res)
# A class that stubs/lib replaces (e.g. FirebaseInstanceId, whose token needs Google's servers) is not unpacked
stubbed=()
while read -r f; do stubbed+=("${f%.java}.class"); done < <(cd stubs/lib && find . -name '*.java' | sed 's#^\./##')
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest=$T/classes
    case "$name" in monitor-*) dest=$T/test-classes;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x "META-INF/*" "${stubbed[@]}" 2>/dev/null || true
    done
    touch "$dir/.done"
  fi
  case "$name" in monitor-*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# pdfbox-android reads its fonts and cmaps from its AAR's assets/
for dir in $T/aar/*/assets; do [ -d "$dir" ] && assets+=(-A "$dir"); done
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I $FRAMEWORK --auto-add-overlay --extra-packages "$extra" -F $T/resources.ap_
