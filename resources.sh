#!/usr/bin/env bash
# Called by the build (pom.xml) with: AAR folder, classes folder, R folder, resource APK.
# Unzips each AAR's classes onto the class path and links the app's and the AARs' resources with aapt.
set -e
aars=$1 classes=$2 r=$3 apk=$4
rm -rf "$r"; mkdir -p "$r" "$classes"
res=(); pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$r" -F "$apk"
