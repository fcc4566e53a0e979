#!/usr/bin/env bash
# Android part of the Maven build (called by pom.xml in generate-sources):
# puts each AAR's classes on the class path (SmartRefreshLayout's relocated from android.support to androidx),
# generates the R classes with Debian's aapt and packs the resources for Robolectric.
# Usage: android-build.sh BUILD_DIR FRAMEWORK_RES_APK JARJAR_CLASSPATH
set -euo pipefail
cd "$(dirname "$0")"
build=$1 framework=$2 jarjar_cp=$3
aars=$build/aars classes=$build/classes gen=$build/generated-sources/r
mkdir -p "$classes" "$gen" "$build/test-aar" "$build/assets" "$build/test-classes/com/android/tools"

if [ ! -f "$build/aars.stamp" ] || [ -n "$(find "$build/aar-files" -newer "$build/aars.stamp")" ]; then
  for aar in "$build"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    rm -rf "${aars:?}/$name" && mkdir -p "$aars/$name"
    unzip -qo "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$aars/$name" 2>/dev/null || true
  done
  # aapt v1 reads ids only in their long form
  sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$aars"/*/res/values/values.xml
  rules=$build/relocate.rules
  cat > "$rules" <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.design.widget.AppBarLayout* com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout* androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.v4.content.ContextCompat* androidx.core.content.ContextCompat@1
rule android.support.v4.view.animation.FastOutSlowInInterpolator* androidx.interpolator.view.animation.FastOutSlowInInterpolator@1
rule android.support.v4.view.ViewPager* androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.NestedScrollView* androidx.core.widget.NestedScrollView@1
rule android.support.v7.widget.RecyclerView* androidx.recyclerview.widget.RecyclerView@1
RULES
  for jar in "$aars"/*/classes.jar; do
    [ -f "$jar" ] || continue
    case "$jar" in
      */refresh-*/classes.jar)
        java -cp "$jarjar_cp" org.pantsbuild.jarjar.Main process "$rules" "$jar" "$jar.relocated"
        jar="$jar.relocated";;
    esac
    unzip -qo "$jar" -d "$classes"
  done
  rm -rf "$classes/META-INF"
  # AARs that only the tests use (Robolectric's androidx.test) go on the test class path
  for aar in "$build"/aar-test-files/*.aar; do
    [ -f "$build/aar-files/$(basename "$aar")" ] && continue
    unzip -qo "$aar" classes.jar -d "$build/test-aar" && unzip -qo "$build/test-aar/classes.jar" -d "$build/test-classes"
  done
  rm -rf "$build/test-classes/META-INF"
  touch "$build/aars.stamp"
fi

res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
packages=com.yd.s2s.sdk
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages=$packages:$package
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$gen" -F "$build/resources.ap_" "${res[@]}" --extra-packages "$packages"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$build/assets
android_resource_apk=$build/resources.ap_
android_custom_package=com.cn.taldero.app
PROPS
