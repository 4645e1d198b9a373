#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies
# has copied the AARs to target/aar/main (compile+runtime) and target/aar/test (all scopes).
# 1) classes.jar + libs/*.jar of each AAR -> target/classes (test-only AARs -> target/test-classes)
# 2) aapt: app res + every AAR res -> R.java (app + --extra-packages) and target/resources.ap_
# 3) Robolectric: target/test-classes/com/android/tools/test_config.properties
set -euo pipefail; shopt -s nullglob
B="$1"; T="$B/target"; X="$T/aar/x"
FW=/usr/share/android-framework-res/framework-res.apk
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
explode() { # $1 = .aar, $2 = class dir; echoes the unpacked dir
  local d="$X/$(basename "$1" .aar)"
  if [ ! -d "$d" ] || [ "$1" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt v1 knows API 29 only: drop resource folders qualified -v30 and up
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype egrep \
        -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
      # aapt v1 fix-ups: <dimen>30%</dimen> -> fraction-typed item; <id name=x/> -> <item type="id">;
      # no format= on android:* attrs (aapt v1 takes it as a redefinition)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    fi
  fi
  # target/classes is wiped in initialize (see pom), so always re-extract
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  echo "$d"
}
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
# com.lannovio.demo: the R package of the base library, whose resources live in src/main/res too;
# com.melvovan.wxdlnasenderdemo: the DLNA-sender demo program's, from src/demo/res;
# com.pelnemex.mirrorcast: the screen-mirroring SDK's, from src/mirrorcast/res
RES=(-S "$B/src/main/res" -S "$B/src/demo/res" -S "$B/src/mirrorcast/res")
PKGS=(com.lannovio.demo com.melvovan.wxdlnasenderdemo com.pelnemex.mirrorcast)
for a in "$T"/aar/main/*.aar; do
  d=$(explode "$a" "$T/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && PKGS+=("$p")
done
for a in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] || explode "$a" "$T/test-classes" >/dev/null
done
# aapt v1 needs ids declared before "@id/x" use (aapt2 allows forward refs): declare them all
mkdir -p "$X/ids/res/values"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for ((i=1; i<${#RES[@]}; i+=2)); do grep -rhoE '"@id/[A-Za-z0-9_.]+"' "${RES[$i]}" || true; done \
    | sed -E 's#"@id/(.*)"#\1#' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$X/ids/res/values/aapt1_ids.xml"
RES+=(-S "$X/ids/res")
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  -J "$T/generated-sources/r" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg_of "$B/src/main/AndroidManifest.xml")
P
# the DLNA-sender demo program: the same resources (so the same ids) under its own manifest
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$B/src/demo/AndroidManifest.xml" "${RES[@]}" -I "$FW" -F "$T/demo.ap_"
cat > "$T/test-classes/com/android/tools/demo_test_config.properties" <<P
android_merged_manifest=$B/src/demo/AndroidManifest.xml
android_resource_apk=$T/demo.ap_
android_custom_package=$(pkg_of "$B/src/demo/AndroidManifest.xml")
P
# the screen-mirroring SDK: the same resources under its own manifest (a plain host application)
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$B/src/mirrorcast/AndroidManifest.xml" "${RES[@]}" -I "$FW" -F "$T/mirror.ap_"
cat > "$T/test-classes/com/android/tools/mirror_test_config.properties" <<P
android_merged_manifest=$B/src/mirrorcast/AndroidManifest.xml
android_resource_apk=$T/mirror.ap_
android_custom_package=$(pkg_of "$B/src/mirrorcast/AndroidManifest.xml")
P
