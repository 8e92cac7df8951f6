#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ plus the res/ of every unpacked AAR (target/aar, from
# maven-dependency-plugin), writing R.java for the app's package and for every library package
# that has resources, the resource APK (target/app.ap_), and the test_config.properties that tells
# Robolectric where the manifest and resource APK are.
# Usage: aapt.sh <project root> <app module dir> [more app packages, colon-separated, that get an R too]
set -euo pipefail
root=$(cd "$1" && pwd)
t="$(cd "$2" && pwd)/target"
manifest="$root/src/main/AndroidManifest.xml"
framework="$t/aapt/framework.jar"   # android-all 14, copied by maven-dependency-plugin
gen="$t/generated-sources/r"
cfg="$t/generated-test-resources/robolectric/com/android/tools"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing" >&2; exit 1; }

res_args=(-S "$root/src/main/res")
pkgs=()
if [ -d "$t/aar" ]; then
  while IFS= read -r m; do
    d=$(dirname "$m")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
      pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$m" | head -1)
      [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
  done < <(find "$t/aar" -name AndroidManifest.xml | LC_ALL=C sort)
fi
app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
pkgs+=(${3:+${3//:/ }})
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | LC_ALL=C sort -u | paste -sd: -)

rm -rf "$gen"; mkdir -p "$gen" "$cfg"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" -I "$framework" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$t/app.ap_"

cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/app.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R for $app_pkg${extra:+ and ${extra//:/, }}"
