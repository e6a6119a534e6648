#!/bin/bash
# Android resource step of the Maven build, run by exec-maven-plugin in generate-sources after
# maven-dependency-plugin copied every AAR dependency to target/aars/ and the jetifier to target/jetifier/:
#  1. jetify the SmartRefreshLayout AARs (they still refer to android.support);
#  2. unzip each AAR; put the contents of its classes.jar (and libs/*.jar) into target/classes,
#     where kotlinc, javac and surefire all find them (Maven puts no AAR on a class path);
#  3. patch the aapt2-only syntax in library res/ that aapt v1 rejects;
#  4. derive a public.xml from the app's R.java so that aapt gives every resource named there
#     the number written there;
#  5. aapt v1 compiles src/main/res + all library res/ into target/app.ap_ (Robolectric loads it
#     through com/android/tools/test_config.properties) and writes the library R classes into
#     target/generated-sources/r; aapt's own app R is set aside and the build fails unless every
#     pinned number of R.java is the one the resource table has.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  echo "aapt.sh needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
rm -rf $T/aar $T/public-res $T/generated-sources/r $T/jetified
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/jetified

cat > $T/jetified/Jetify.java <<'EOF'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 0; i < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        Processor.Companion.createProcessor(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true,
                "latestReleased", null).transform(files, false);
    }
}
EOF
jargs=()
for aar in $T/aars/io.github.scwang90.*.aar; do jargs+=("$aar" "$T/jetified/$(basename "$aar")"); done
java -cp "$T/jetifier/*" $T/jetified/Jetify.java "${jargs[@]}"

dirs=(src/main/res)
all=()
for aar in $T/aars/*.aar; do
  [ -f "$T/jetified/$(basename "$aar")" ] && aar="$T/jetified/$(basename "$aar")"
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    # <id name="x"/> (aapt2 only), format="..." on android: attrs (aapt v1 reads it as a
    # redefinition), and @id/x used before the @+id/x that declares it (material layouts)
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="(android:[^"]*)" format="[^"]*" */>|<attr name="\1"/>|g' \
      -e 's|"@id/|"@+id/|g' {} +
    dirs+=("$d/res")
  fi
  all+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  unzip -p "$d/classes.jar" >> $T/aar/classes.bin
done
# R classes only for the library packages that library code refers to
pkgs=()
for pkg in "${all[@]}"; do
  if grep -qaF "${pkg//.//}/R\$" $T/aar/classes.bin; then pkgs+=("$pkg"); fi
done

app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
given=src/main/java/${app//.//}/R.java
# public.xml: each field of R.java (decimal values) whose resource exists in one of the res
# dirs; ids are all declared (aapt v1 reads public.xml before the layouts' @+id); a style
# field Theme_App is the style Theme.App
mkdir -p $T/public-res/values
python3 - "$given" $T/public-res/values/public.xml "${dirs[@]}" <<'EOF'
import os, re, sys
given, out, dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
have, styles = set(), {}
for d in dirs:
    for sub in os.listdir(d):
        kind = sub.split("-")[0]
        for f in os.listdir(os.path.join(d, sub)):
            if kind != "values":
                have.add((kind, f.split(".")[0]))
                continue
            text = open(os.path.join(d, sub, f), encoding="utf-8").read()
            for tag, name in re.findall(r'<(color|dimen|string|style|attr|integer|bool|array|string-array|plurals)\s[^>]*?name="([^"]+)"', text):
                tag = {"string-array": "array"}.get(tag, tag)
                if tag == "style":
                    styles[name.replace(".", "_")] = name
                    name = name.replace(".", "_")
                have.add((tag, name))
            for kind2, name in re.findall(r'<item\s[^>]*?type="([^"]+)"[^>]*?name="([^"]+)"', text) + \
                    [(k, n) for n, k in re.findall(r'<item\s[^>]*?name="([^"]+)"[^>]*?type="([^"]+)"', text)]:
                have.add((kind2, name))
rows, kind = [], None
for line in open(given, encoding="utf-8"):
    m = re.search(r"static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r"static final int (\w+) = (\d+);", line)
    if m and kind != "styleable":
        name, value = m.group(1), int(m.group(2))
        if kind == "id":
            rows.append('  <item type="id" name="%s"/>' % name)
        elif (kind, name) not in have:
            continue
        rows.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, styles.get(name, name) if kind == "style" else name, value))
open(out, "w").write("<resources>\n" + "\n".join(rows) + "\n</resources>\n")
EOF
dirs+=($T/public-res)

args=()
for d in "${dirs[@]}"; do args+=(-S "$d"); done
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/app.ap_

mv "$T/generated-sources/r/${app//.//}/R.java" $T/aapt-R.java
pinned() { sed -n 's/.*type="\([a-z]*\)" name="\([^"]*\)" id="0x\([0-9a-f]*\)".*/\1\/\2=\3/p' $T/public-res/values/public.xml | tr . _ | sort; }
table() { sed -E -n -e 's/.*static (final )?class ([a-z]+).*/\2/p' \
    -e 's/.*static (final )?int ([A-Za-z0-9_]+) *= *0[xX]([0-9a-fA-F]+);.*/\2=\3/p' $T/aapt-R.java |
  awk -F= '!/=/ {t = $0; next} {print t "/" $1 "=" tolower($2)}' | sort; }
bad=$(comm -23 <(pinned) <(table))
if [ -n "$bad" ]; then
  echo "numbers in $given that differ from the compiled resource table:" >&2
  echo "$bad" >&2
  exit 1
fi
