"""Writes R.java for each unpacked AAR: the names of its R.txt, the values of the app's R.txt."""
import os, re, sys

app = {}
for line in open(sys.argv[1]):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    app[(typ, name)] = (kind, value)
out = sys.argv[2]
for lib in sys.argv[3:]:
    rtxt, manifest = os.path.join(lib, "R.txt"), os.path.join(lib, "AndroidManifest.xml")
    if not (os.path.exists(rtxt) and os.path.exists(manifest)) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if pkg == "com.garnolor.decibelmobilesolution":
        continue
    types = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in app:
            types.setdefault(parts[1], set()).add(parts[2])
    path = os.path.join(out, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for typ in sorted(types):
            f.write("  public static final class %s {\n" % typ)
            for name in sorted(types[typ]):
                kind, value = app[(typ, name)]
                f.write("    public static final %s %s = %s;\n" % (kind, name, value.replace("{", "new int[] {") if kind == "int[]" else value))
            f.write("  }\n")
        f.write("}\n")
