#!/usr/bin/env bash
# Android build steps that Maven lacks, run in generate-sources after the AARs are copied to target/aars:
# unpacks each AAR (its classes go into target/classes, which javac and surefire always have on the
# class path), links the app's and the libraries' resources with Debian's aapt, writes R for the app
# and for each library package, and the config that Robolectric reads to find the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
out=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $out/aar $out/res $out/generated-sources/r
mkdir -p $out/aar $out/res $out/generated-sources/r $out/classes/com/android/tools

resources=(-S src/main/res)
for aar in $out/aars/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 reads none of these aapt2-only forms
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
            's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
             s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)#$1$2#g;
             s#(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"#$1#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
        resources+=(-S "$dir/res")
    fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $framework \
    "${assets[@]}" -J $out/generated-sources/r --output-text-symbols $out/res -F $out/res/resources.ap_ "${resources[@]}"
python3 build/library_r.py $out/res/R.txt $out/generated-sources/r $out/aar/*

cat > $out/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$out/res/resources.ap_
android_custom_package=com.misaza.zhongnengpower
PROPS
