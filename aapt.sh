#!/usr/bin/env bash
# Rozbali AAR kniznice, ktore Maven skopiroval do target/, a Debianovym aapt vyrobi R a balik zdrojov.
set -euo pipefail
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=() packages=()
for aar in $T/aars/*.aar $T/aars-test/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    out=$T/classes; [[ $aar == $T/aars-test/* ]] && out=$T/test-classes
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
    [[ $out == $T/test-classes ]] && continue
    if [ -d "$dir/res" ]; then
        # aapt 1 cita len <item type="id" name="x"/>
        find "$dir/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
