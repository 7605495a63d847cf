/*
 * Prepares Android resources and classes for a plain Maven build, in three steps that main runs in
 * order. It unpacks each AAR under target/aars and keeps a marker file per AAR, so an unchanged
 * archive is not extracted again. From the unpacked AARs it collects the library resource folders,
 * their macro definitions and their package names, then rewrites those folders so the older aapt
 * accepts them. Next, writePublicXml pins the app's resource ids to its committed R.java. aapt
 * then packages everything into resources.ap_ and one R.java, and writeRClasses turns that R into
 * an open full R plus a subclass R for each library package.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build steps Maven cannot do itself (run by exec-maven-plugin in generate-sources):
 * 1. unpacks each AAR that dependency:copy-dependencies put in target/aars/{main,test}: its classes.jar
 *    into target/classes (or target/test-classes), its res/ into target/libres with the rewrites aapt1 needs;
 * 2. writes src/main/res/values/public.xml, pinning every resource the app ships to its number in the
 *    committed R.java;
 * 3. packages the resources with aapt1 into target/resources.ap_ (read by Robolectric) and turns the
 *    R it writes into one R per library package (the app keeps its committed com.valroto.foxcrm.R).
 * Usage: java build/AndroidBuild.java BASEDIR TARGETDIR FRAMEWORK_RES_APK
 */
public class AndroidBuild {

    /**
     * aapt writes the combined R into this package through --custom-package; writeRClasses reads
     * it back and makes each library R extend its nested classes.
     */
    static final String FULL_R_PACKAGE = "com.valroto.foxcrm.resources";
    /** Only the classes of these AARs are needed (LatLng); their resources are left out. */
    static final List<String> CLASSES_ONLY = List.of("play-services-");

    public static void main(String[] args) throws Exception {
        // The arguments are the project dir, the target dir and the framework resource APK, which
        // is handed to aapt with -I.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String frameworkRes = args[2];
        Path libRes = target.resolve("libres");
        // libPackages holds the manifest packages of libraries that ship a non-empty R.txt, and
        // each one gets its own R at the end. resDirs holds the extracted res folders passed to
        // aapt as extra -S dirs. macros maps each macro name to its value across all of those
        // folders.
        List<String> libPackages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        for (String scope : List.of("main", "test")) {
            Path aars = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(aars)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            for (Path aar : list(aars)) {
                if (!aar.toString().endsWith(".aar")) continue;
                String name = aar.getFileName().toString().replace(".aar", "");
                Path marker = target.resolve("aars").resolve(".unpacked-" + name);
                // An AAR is extracted again when its marker is missing, is older than the AAR, or
                // the classes folder is gone, as after a clean. For example, a replaced AAR is
                // newer than its marker, so it gets unpacked again.
                boolean fresh = !Files.exists(marker) || Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) < 0
                        || !Files.isDirectory(classes);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    if (fresh) {
                        for (ZipEntry e : Collections.list(zip.entries())) {
                            // classes.jar and every jar under libs/ go into the same folder, so a
                            // later entry overwrites an earlier one with the same path.
                            if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) {
                                unzipJar(zip.getInputStream(e), classes);
                            }
                        }
                    }
                    // Test-scope and classes-only AARs stop here with their marker refreshed. The
                    // continue also skips the resDirs registration below, so their resources never
                    // reach aapt.
                    if (scope.equals("test") || CLASSES_ONLY.stream().anyMatch(name::startsWith)) {
                        touch(marker);
                        continue;
                    }
                    Path out = libRes.resolve(name);
                    if (fresh) {
                        // The folder is cleared first because Files.copy below has no
                        // REPLACE_EXISTING and would fail on a file left by an earlier extraction;
                        // clearing also drops files the new AAR no longer has.
                        deleteTree(out);
                        for (ZipEntry e : Collections.list(zip.entries())) {
                            if (!e.getName().startsWith("res/") || e.isDirectory()) continue;
                            // Strips the four-character "res/" prefix, so res/values/values.xml
                            // becomes libres/NAME/values/values.xml.
                            Path p = out.resolve(e.getName().substring(4));
                            Files.createDirectories(p.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, p);
                            }
                        }
                    }
                    ZipEntry rTxt = zip.getEntry("R.txt");
                    ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                    // Only a library with a non-empty R.txt and a manifest gets a package R. The
                    // package comes from the first package="..." attribute found in the manifest
                    // text.
                    if (rTxt != null && rTxt.getSize() != 0 && manifest != null) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(manifest)));
                        if (m.find()) libPackages.add(m.group(1));
                    }
                    // The marker is written last inside the try, so an exception during extraction
                    // leaves it stale and the next run extracts again.
                    touch(marker);
                }
                // This runs for fresh and unchanged AARs alike, so every run hands aapt all
                // library resource folders, not only the ones extracted this time.
                if (Files.isDirectory(out(libRes, name))) {
                    resDirs.add(out(libRes, name));
                    collectMacros(out(libRes, name), macros);
                }
            }
        }
        // Macros from every library are gathered before any rewrite, so one library can use a
        // macro that another library defines.
        for (Path dir : resDirs) rewriteForAapt1(dir, macros);

        Path appRes = base.resolve("src/main/res");
        writePublicXml(base, appRes);

        Path rOut = target.resolve("generated-sources/r-aapt");
        // The folder is emptied first so that findFirst in writeRClasses cannot pick up an R.java
        // from an earlier run.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // The app's res comes first among the -S dirs, and aapt gives earlier dirs precedence, so
        // app resources override library ones. --auto-add-overlay lets the later dirs add
        // resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes,
                "-F", target.resolve("resources.ap_").toString(),
                "-J", rOut.toString(),
                "--custom-package", FULL_R_PACKAGE,
                "-S", appRes.toString()));
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // inheritIO sends aapt's messages to the build log. A non-zero exit stops the build before
        // any R classes are written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        writeRClasses(rOut, target.resolve("generated-sources/r"), libPackages);
    }

    static Path out(Path libRes, String name) {
        return libRes.resolve(name);
    }

    /** aapt1 (Android 10's) cannot read parts of today's library resources; these rewrites make them fit. */
    static void rewriteForAapt1(Path dir, Map<String, String> macros) throws IOException {
        for (Path folder : list(dir)) {
            // Qualifier folders for API 30 and up are deleted whole: values-v31 goes, while
            // drawable-v21 stays.
            Matcher v = Pattern.compile("-v(\\d+)").matcher(folder.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                deleteTree(folder);
                continue;
            }
            boolean values = folder.getFileName().toString().startsWith("values");
            boolean layout = folder.getFileName().toString().startsWith("layout");
            for (Path file : list(folder)) {
                if (!file.toString().endsWith(".xml")) continue;
                String text = Files.readString(file, StandardCharsets.UTF_8), was = text;
                // Inlines each macro where it is used, both as element text and as a quoted
                // attribute value. For example, if macro m holds ?attr/colorPrimary, then <item
                // name="c">@macro/m</item> becomes <item name="c">?attr/colorPrimary</item>.
                for (Map.Entry<String, String> m : macros.entrySet()) {
                    text = text.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                            .replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
                }
                if (values) {
                    // In values folders, macro definitions are removed and <id> elements become
                    // <item type="id">. Percentage dimens become fraction items: <dimen
                    // name="w">50%</dimen> turns into <item type="dimen" format="fraction"
                    // name="w">50%</item>. Declarations of android: attrs lose their format in
                    // either attribute order, and the lStar replace relies on that. <attr
                    // name="android:lStar" format="float"/> is first cut to <attr
                    // name="android:lStar"/> and then renamed to android_lStar with format float.
                    text = text.replaceAll("(?s)<macro name=\"[^\"]+\">.*?</macro>", "")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                            .replaceAll("<attr name=\"android:([^\"]+)\" format=\"[^\"]*\"", "<attr name=\"android:$1\"")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"android:([^\"]+)\"", "<attr name=\"android:$1\"")
                            .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                }
                if (layout) {
                    // Every quoted @id/ reference in a layout becomes @+id/, so the layout itself
                    // creates the id.
                    text = text.replaceAll("\"@id/", "\"@+id/");
                }
                // Only files that the rewrites actually changed are written back.
                if (!text.equals(was)) Files.writeString(file, text, StandardCharsets.UTF_8);
            }
        }
    }

    static void collectMacros(Path dir, Map<String, String> macros) throws IOException {
        for (Path folder : list(dir)) {
            if (!folder.getFileName().toString().startsWith("values")) continue;
            for (Path file : list(folder)) {
                // Scans every file in values folders. A macro name seen again overwrites the
                // earlier value, so across the sorted folders and files the last definition wins.
                Matcher m = Pattern.compile("(?s)<macro name=\"([^\"]+)\">(.*?)</macro>").matcher(Files.readString(file, StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Pins each resource the app ships to the number the committed R.java gives it. */
    static void writePublicXml(Path base, Path appRes) throws IOException {
        // Keys are type/name as R.java spells them. For example, drawable-hdpi/ic_add.png gives
        // drawable/ic_add (the type is the folder name before its first dash), and <style
        // name="Theme.App"> gives style/Theme_App.
        Set<String> shipped = new HashSet<>();
        for (Path folder : list(appRes)) {
            String type = folder.getFileName().toString().split("-")[0];
            for (Path file : list(folder)) {
                String fileName = file.getFileName().toString();
                if (type.equals("values")) {
                    // public.xml itself is skipped, so the previous output is not read back as
                    // shipped resources.
                    if (fileName.equals("public.xml")) continue;
                    // Only color, dimen, string, style and item type="..." elements count; for an
                    // item, the type attribute's value is used as the type.
                    Matcher m = Pattern.compile("<(color|dimen|string|style|item type=\"(\\w+)\")\\s+name=\"([^\"]+)\"")
                            .matcher(Files.readString(file, StandardCharsets.UTF_8));
                    while (m.find()) shipped.add((m.group(2) != null ? m.group(2) : m.group(1)) + "/" + m.group(3).replace('.', '_'));
                } else {
                    shipped.add(type + "/" + fileName.substring(0, fileName.indexOf('.')));
                }
            }
        }
        // Maps R's underscored style names back to the dotted names that public.xml needs, e.g.
        // Theme_App back to Theme.App. Only values/styles.xml is read, so other styles keep R's
        // spelling.
        Map<String, String> styleNames = new HashMap<>();
        Path stylesFile = appRes.resolve("values/styles.xml");
        if (Files.exists(stylesFile)) {
            Matcher m = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(Files.readString(stylesFile, StandardCharsets.UTF_8));
            while (m.find()) styleNames.put(m.group(1).replace('.', '_'), m.group(1));
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Written by build/AndroidBuild.java from R.java: keeps each shipped resource at its committed id. -->\n<resources>\n");
        String type = null;
        // R.java is read line by line: a nested class line sets the current type, and each shipped
        // int field with a decimal value is written. For example, int ic_add = 2131230720; under
        // class drawable gives id="0x7f080000".
        for (String line : Files.readAllLines(base.resolve("src/main/java/com/valroto/foxcrm/R.java"))) {
            Matcher cls = Pattern.compile("class (\\w+) \\{").matcher(line);
            Matcher field = Pattern.compile("int (\\w+) = (\\d+);").matcher(line);
            if (cls.find()) type = cls.group(1);
            else if (field.find() && shipped.contains(type + "/" + field.group(1))) {
                String name = type.equals("style") ? styleNames.getOrDefault(field.group(1), field.group(1)) : field.group(1);
                xml.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, Long.parseLong(field.group(2))));
            }
        }
        xml.append("</resources>\n");
        Path publicXml = appRes.resolve("values/public.xml");
        // The file is written only when its content differs, so its modification time changes only
        // with the content.
        if (!Files.exists(publicXml) || !Files.readString(publicXml).equals(xml.toString())) {
            Files.writeString(publicXml, xml.toString());
        }
    }

    /** The full R, with nested classes open to extension, and a small R in each library package that extends them. */
    static void writeRClasses(Path rOut, Path out, List<String> libPackages) throws IOException {
        // The whole output folder is rebuilt on each run, so a package that leaves libPackages
        // loses its R.
        deleteTree(out);
        Path full;
        try (Stream<Path> s = Files.walk(rOut)) {
            // Takes the first R.java under rOut and throws NoSuchElementException if aapt wrote
            // none.
            full = s.filter(p -> p.getFileName().toString().equals("R.java")).findFirst().orElseThrow();
        }
        // Dropping final from the nested classes is what lets library Rs extend them. The
        // top-level R is declared "public final class", so it keeps its final.
        String text = Files.readString(full).replace("public static final class", "public static class");
        Path fullOut = out.resolve(FULL_R_PACKAGE.replace('.', '/')).resolve("R.java");
        Files.createDirectories(fullOut.getParent());
        Files.writeString(fullOut, text);
        List<String> nested = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(text);
        while (m.find()) nested.add(m.group(1));
        // The TreeSet removes duplicate packages and writes them in sorted order.
        for (String pkg : new TreeSet<>(libPackages)) {
            StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Each library R holds an empty subclass of every nested class, so pkg.R.string
            // extends the full R.string and pkg.R.string.foo resolves to the inherited static
            // field.
            for (String n : nested) r.append("    public static class ").append(n).append(" extends ").append(FULL_R_PACKAGE).append(".R.").append(n).append(" {}\n");
            r.append("}\n");
            Path p = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(p.getParent());
            Files.writeString(p, r.toString());
        }
    }

    static void unzipJar(InputStream jar, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Directory entries and module-info.class are skipped. REPLACE_EXISTING lets
                // reruns and jars with overlapping paths overwrite earlier copies.
                if (e.isDirectory() || e.getName().endsWith("module-info.class")) continue;
                Path p = dest.resolve(e.getName());
                Files.createDirectories(p.getParent());
                // Files.copy reads from the ZipInputStream only up to the end of the current
                // entry.
                Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing path or a plain file yields an empty list, so callers can pass any path.
        // Sorting keeps the processing order the same on every run.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void touch(Path p) throws IOException {
        Files.createDirectories(p.getParent());
        // Writing empty content sets the marker's modification time to now, which makes it newer
        // than the AAR.
        Files.writeString(p, "");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse-sorted paths put children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
