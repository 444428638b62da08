#!/usr/bin/env bash
# Maven's generate-sources step (pom.xml): unpacks the AARs that the dependency plugin copied to
# target/aars and target/test-aars, puts their classes in target/classes and target/test-classes,
# and compiles the app's resources with theirs by Debian's aapt into target/resources.ap_ (read by
# Robolectric) and the R classes in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
t=target
ap=$t/resources.ap_

if [ ! -d $t/aar ]; then
    for kind in aar:classes test-aar:test-classes; do
        mkdir -p $t/${kind%:*} $t/${kind#*:}
        for aar in $t/${kind%:*}s/*.aar; do
            dir=$t/${kind%:*}/$(basename "$aar" .aar)
            unzip -qo "$aar" -d "$dir"
            if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $t/${kind#*:}; fi
        done
    done
    # aapt v1 can't read two forms that aapt2 writes into the AARs' values
    find $t/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    rm -f $ap
fi

if [ -f $ap ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $ap | head -1)" ]; then
    exit 0
fi

res=() packages=()
for dir in $t/aar/*; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $ap
# these R classes are kept as given, with their numbers pinned in res/values/public.xml
rm $t/generated-sources/r/com/selvebex/stream/R.java $t/generated-sources/r/androidx/lifecycle/runtime/R.java
