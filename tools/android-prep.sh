#!/usr/bin/env bash
# Android build step for plain Maven (run by maven-antrun-plugin in generate-sources).
# 0. Copies src/main/java less the files that build-excludes.txt keeps out of the build to
#    <build dir>/app-src, the source root that kotlinc and javac compile.
#   usage: android-prep.sh <project basedir> <build dir>
# 1. Unpacks every AAR that maven-dependency-plugin copied to <build dir>/aar-files
#    into <build dir>/aars/<name>/ and extracts its classes.jar (+ libs/*.jar) into
#    <build dir>/classes, so javac, kotlinc and surefire see the classes.
# 2. Compiles app + AAR resources with Debian's aapt (v1) into
#    <build dir>/generated-sources/r/**/R.java (app R + one R per AAR package) and
#    <build dir>/resources.ap_ (binary resources that Robolectric loads).
set -euo pipefail
base=$1
out=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$out/classes" "$out/aars"
# The app's sources less the files that build-excludes.txt keeps out of the build.
rm -rf "$out/app-src"; mkdir -p "$out/app-src"
cp -r "$base/src/main/java/." "$out/app-src/"
while read -r line; do case "$line" in ''|'#'*) ;; /*) rm -rf "$out/app-src$line";; *) rm -rf "$out/app-src/de/meltato/simplecurrency/app/$line";; esac; done < "$base/build-excludes.txt"
resargs=(-S "$base/src/main/res")
pkgs=()
shopt -s nullglob
for aar in "$out"/aar-files/*.aar; do
  dir="$out/aars/$(basename "$aar" .aar)"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out/classes"; fi
  done
  case "$(basename "$aar")" in com.android.support.*|android.arch.*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

rm -f "$out/classes/META-INF/MANIFEST.MF"

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${resargs[@]}" "${assets[@]}" "${extra[@]}" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"
