import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by Maven (exec-maven-plugin, Java single-file source launch) in generate-sources.
 *
 * 1. Unpacks every AAR that Maven resolved (lists written by dependency:build-classpath) into --work.
 * 2. Extracts each AAR's classes.jar (and libs/*.jar) into a class directory, because Maven puts no AAR
 *    on a class path: main AARs into target/classes (compile and test class path), test-only AARs
 *    (androidx.test:monitor, espresso-idling-resource) into --test-classes, which surefire adds with
 *    additionalClasspathElements.
 * 3. Runs Debian's aapt once over the app's res/ plus every main AAR's res/, with --extra-packages
 *    naming every AAR's package so each library gets its own R class, and writes the resource APK
 *    that Robolectric's binary resource mode loads (android_resource_apk in test_config.properties).
 */
public class AarLink {
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);

        Path work = Paths.get(req(o, "work"));
        List<Path> mainAars = split(readList(o.get("main-aars-file")));
        List<Path> allAars = split(readList(o.get("all-aars-file")));
        Path classes = Paths.get(req(o, "classes"));
        Path testClasses = Paths.get(req(o, "test-classes"));

        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : allAars) {
            boolean main = mainAars.contains(aar);
            Path dir = unpack(aar, work);
            extractClasses(dir, main ? classes : testClasses);
            if (!main) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg != null) packages.add(pkg);
        }

        Path gen = Paths.get(req(o, "gen"));
        Path apk = Paths.get(req(o, "apk"));
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        String appPkg = manifestPackage(Paths.get(req(o, "manifest")));
        packages.remove(appPkg);
        // packages of code compiled with the app that read its resources through an R of their own
        if (o.containsKey("extra-packages")) packages.addAll(java.util.Arrays.asList(o.get("extra-packages").split(":")));

        List<String> cmd = new ArrayList<>();
        cmd.add(o.getOrDefault("aapt", "aapt"));
        cmd.add("package");
        cmd.add("-f");                 // overwrite the APK
        cmd.add("-m");                 // make package directories under -J
        cmd.add("--auto-add-overlay"); // every -S after the first is an overlay that may add resources
        cmd.add("-M"); cmd.add(req(o, "manifest"));
        cmd.add("-I"); cmd.add(req(o, "framework"));
        cmd.add("-S"); cmd.add(req(o, "res"));   // the app's res/ first: it wins over the libraries'
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) {
            cmd.add("-A"); cmd.add(o.get("assets"));
        }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.add("-J"); cmd.add(gen.toString());
        cmd.add("-F"); cmd.add(apk.toString());

        System.out.println("[AarLink] " + allAars.size() + " AARs (" + mainAars.size() + " main), "
                + resDirs.size() + " res dirs, extra packages: " + packages);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("[AarLink] aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }
    }

    static String req(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k);
        return v;
    }

    /** dependency:build-classpath writes one line: the AAR paths joined by the path separator. */
    static String readList(String file) throws IOException {
        if (file == null || !Files.exists(Paths.get(file))) return "";
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
    }

    static List<Path> split(String s) {
        List<Path> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split(java.io.File.pathSeparator)) {
            if (!p.trim().isEmpty() && p.endsWith(".aar")) out.add(Paths.get(p.trim()).toAbsolutePath());
        }
        return out;
    }

    /**
     * Unzips an AAR once into work/<group>+<file name without .aar>; a marker file makes re-runs cheap.
     * The group is part of the name because file names alone collide:
     * android.arch.lifecycle:runtime:1.1.1 and android.arch.core:runtime:1.1.1 are both runtime-1.1.1.aar.
     */
    static Path unpack(Path aar, Path work) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path versionDir = aar.getParent(), artifactDir = versionDir == null ? null : versionDir.getParent();
        Path groupDir = artifactDir == null ? null : artifactDir.getParent();
        if (groupDir != null && groupDir.getFileName() != null) name = groupDir.getFileName() + "+" + name;
        name = name + "-" + Integer.toHexString(aar.toString().hashCode());
        Path dir = work.resolve(name);
        Path marker = dir.resolve(".unpacked");
        if (Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
            return dir;
        }
        unzip(aar, dir, null);
        Files.write(marker, new byte[0]);
        return dir;
    }

    static void extractClasses(Path aarDir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (var s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        }
        for (Path j : jars) unzip(j, into, "META-INF/");
    }

    static void unzip(Path zip, Path into, String skipPrefix) throws IOException {
        Files.createDirectories(into);
        try (ZipFile z = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> en = z.entries();
            while (en.hasMoreElements()) {
                ZipEntry e = en.nextElement();
                if (skipPrefix != null && e.getName().startsWith(skipPrefix)) continue;
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        String xml = new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
