import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step (run by antrun): Maven puts no AAR on a class path, so this copies each AAR's
 * classes.jar and libs/*.jar entries into a classes folder. META-INF/*.kotlin_module files get the
 * AAR's name as a prefix, so that two modules of the same name don't hide each other's top-level
 * functions. With a third argument, each AAR's res/ is unpacked to OUT_RES/<aar>/res and its
 * manifest package written to OUT_RES/<aar>/package, for the resource step (Resources.java).
 * Every other file in CLASSES_DIR (classes of sources since removed from the build) is deleted, so
 * that the compilers never see stale classes.
 * Usage: java AarClasses.java AAR_DIR CLASSES_DIR [OUT_RES]
 */
public class AarClasses {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]);
        Path res = args.length > 2 ? Paths.get(args[2]) : null;
        if (!Files.isDirectory(aars)) return;
        List<Path> list = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(list::add); }
        Collections.sort(list);
        StringBuilder key = new StringBuilder();
        for (Path p : list) key.append(p.getFileName()).append(Files.size(p)).append('\n');
        Files.createDirectories(classes);
        Path stamp = classes.resolve(".aar-stamp"), listed = classes.resolve(".aar-files");
        if (Files.exists(stamp) && Files.exists(listed) && Files.readString(stamp).contentEquals(key)) {
            Set<String> keep = new HashSet<>(Files.readAllLines(listed));
            try (java.util.stream.Stream<Path> s = Files.walk(classes)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    String rel = classes.relativize(f).toString();
                    if (!keep.contains(rel) && !f.equals(stamp) && !f.equals(listed)) Files.delete(f);
                }
            }
            return;
        }
        try (java.util.stream.Stream<Path> s = Files.walk(classes)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) Files.delete(f);
        }
        Set<String> written = new TreeSet<>();
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        copyJar(zip.getInputStream(e), classes, name, written);
                    } else if (res != null && !e.isDirectory() && n.startsWith("res/")) {
                        write(zip.getInputStream(e), res.resolve(name).resolve(n));
                    } else if (res != null && n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        java.util.regex.Matcher pm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (pm.find()) write(new ByteArrayInputStream(pm.group(1).getBytes("UTF-8")), res.resolve(name).resolve("package"));
                    }
                }
            }
        }
        Files.write(listed, written);
        Files.writeString(stamp, key);
    }

    static void copyJar(InputStream in, Path out, String aarName, Set<String> written) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            String n = e.getName();
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                n = "META-INF/" + aarName + "_" + n.substring(n.lastIndexOf('/') + 1);
            }
            write(jar, out.resolve(n));
            written.add(out.relativize(out.resolve(n)).toString());
        }
    }

    static void write(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
