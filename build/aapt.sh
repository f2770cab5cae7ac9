#!/usr/bin/env bash
# Packs the manifest and res/ into target/resources.ap_ with Debian's aapt, each resource at the id R.java holds:
# a first pass lists the resources res/ defines, then a generated public.xml pins each of them to R.java's id.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
OUT=target/aapt
rm -rf "$OUT" && mkdir -p "$OUT/gen" "$OUT/res/values"
aapt package -f -m -J "$OUT/gen" -M src/main/AndroidManifest.xml -S src/main/res -I "$FW"
python3 - "$OUT" <<'PY'
import re, sys
out = sys.argv[1]
def names(path):
	found, kind = {}, None
	for line in open(path, encoding="utf-8"):
		m = re.search(r"static final class (\w+)", line)
		if m:
			kind = m.group(1)
		m = re.search(r"static final int (\w+)=(0x7f\w+);", line)
		if m and kind != "styleable":
			found[(kind, m.group(1))] = m.group(2)
	return found
fixed = names("src/main/java/com/example/all_know/R.java")
made = names(out + "/gen/com/example/all_know/R.java")
extra = sorted(set(made) - set(fixed))
if extra:
	sys.exit("resources that R.java does not hold: %s" % extra)
with open(out + "/res/values/public.xml", "w", encoding="utf-8") as f:
	f.write("<resources>\n")
	for (kind, name), rid in sorted(fixed.items()):
		if kind == "id":
			f.write('\t<item type="id" name="%s"/>\n' % name)
		if kind == "id" or (kind, name) in made:
			f.write('\t<public type="%s" name="%s" id="%s"/>\n' % (kind, name, rid))
	f.write("</resources>\n")
PY
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S "$OUT/res" -I "$FW" \
	-F target/resources.ap_
