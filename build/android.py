#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources (see pom.xml).

1. Mirrors src/main/java into target/src, less the first-commit files listed in build/excluded.txt and
   the new files in build/waiting.txt that wait on them: kotlinc and javac compile that mirror.
2. Unpacks the classes of each AAR (target/aars, copied there by maven-dependency-plugin) into
   target/classes (test AARs into target/test-classes).
3. Compiles the resources of the app and of the AARs with Debian's aapt against its framework-res.apk
   into target/resources.ap_ and R.java for the app's packages; each AAR package gets an R.java with
   just its own symbols, its ids taken from the app's. A few AAR resources newer than aapt v1 are mended
   on the way (see mend()).
4. Writes the test_config.properties by which Robolectric finds the manifest and the resources.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
JAVA = os.path.join(ROOT, "src", "main", "java")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.obvono.learningtools.gmat"
EXTRA_PACKAGES = ["com.obvono.common"]


def mirror_sources():
    excluded = set()
    for name in ("excluded.txt", "waiting.txt"):
        with open(os.path.join(ROOT, "build", name)) as f:
            for line in f:
                line = line.split("#", 1)[0].strip()
                if line:
                    excluded.add(line)
    out = os.path.join(TARGET, "src")
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(JAVA):
        for name in files:
            path = os.path.join(d, name)
            rel = os.path.relpath(path, JAVA)
            if not name.endswith((".java", ".kt")) or rel in excluded:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
    unknown = [p for p in excluded if not os.path.isfile(os.path.join(JAVA, p))]
    if unknown:
        sys.exit("build/excluded.txt or waiting.txt names files that are not there: " + ", ".join(sorted(unknown)))


def unpack_aars(kind, classes):
    """Unpacks each AAR once; returns [(folder, package)] of those with resources or an R.txt."""
    found = []
    src = os.path.join(TARGET, "aars", kind)
    if not os.path.isdir(src):
        return found
    for name in sorted(os.listdir(src)):
        if not name.endswith(".aar"):
            continue
        folder = os.path.join(TARGET, "aar", name[:-4])
        stamp = os.path.join(folder, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(folder, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, name)) as z:
                z.extractall(folder)
            jars = [os.path.join(folder, "classes.jar")]
            libs = os.path.join(folder, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.endswith("/") or member == "META-INF/MANIFEST.MF":
                                continue
                            z.extract(member, classes)
            if os.path.isdir(os.path.join(folder, "res")):
                mend(os.path.join(folder, "res"))
            open(stamp, "w").close()
        manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        found.append((folder, package))
    return found


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def mend(res):
    """Makes the resources of newer AARs readable by aapt v1 (Android 10)."""
    macros = {}
    for d, _, files in os.walk(res):
        for name in files:
            if name.endswith(".xml"):
                for m in MACRO.finditer(open(os.path.join(d, name), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
    for d, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(d, name)
            text = open(path, encoding="utf-8").read()
            new = MACRO.sub("", text)
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
            new = re.sub(r'@android:color/system_[a-z_0-9]+', "#FF808080", new)
            new = re.sub(r'<attr (?:format="[^"]*" )?name="(android:\w+)"(?: format="[^"]*")?', r'<attr name="\1"', new)
            if os.path.basename(d).startswith("layout"):
                new = new.replace('="@id/', '="@+id/')
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = new.replace('<attr name="android:lStar"/>', "")
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def run_aapt(libraries):
    gen = os.path.join(TARGET, "generated-sources", "r")
    symbols = os.path.join(TARGET, "r-symbols")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "--output-text-symbols", symbols, "--extra-packages", ":".join(EXTRA_PACKAGES),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for folder, _ in libraries:
        if os.path.isdir(os.path.join(folder, "res")):
            cmd += ["-S", os.path.join(folder, "res")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("aapt failed:\n" + result.stderr[-20000:])
    app = {}
    for line in open(os.path.join(symbols, "R.txt")):
        parts = line.split(" ", 3)
        app[(parts[1], parts[2])] = line
    for folder, package in libraries:
        rtxt = os.path.join(folder, "R.txt")
        if package == APP_PACKAGE or package in EXTRA_PACKAGES or not os.path.isfile(rtxt):
            continue
        lines = []
        for line in open(rtxt):
            parts = line.split(" ", 3)
            if len(parts) != 4:
                continue
            key = (parts[1], parts[2])
            if key not in app and "_android_" in key[1]:
                # an attribute newer than aapt's framework (android:lStar): read the library's own one
                local = (key[0], key[1].replace("_android_", "_"))
                if local in app:
                    app[key] = app[local].replace(" %s " % local[1], " %s " % key[1])
            if key in app:
                lines.append(app[key])
        if lines:
            write_r(gen, package, lines)


def write_r(gen, package, lines):
    types = {}
    for line in lines:
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        types.setdefault(rtype, []).append((kind, name, value))
    out = ["package %s;\n\npublic final class R {" % package]
    for rtype in sorted(types):
        out.append("  public static final class %s {" % rtype)
        for kind, name, value in types[rtype]:
            if kind == "int[]":
                value = "new int[] " + value
            out.append("    public static %s %s = %s;" % (kind, name, value))
        out.append("  }")
    out.append("}\n")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(out))


def robolectric_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    mirror_sources()
    libraries = unpack_aars("main", os.path.join(TARGET, "classes"))
    unpack_aars("test", os.path.join(TARGET, "test-classes"))
    run_aapt(libraries)
    robolectric_config()
