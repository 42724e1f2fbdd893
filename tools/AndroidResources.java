// Build helper for a Maven + Robolectric Android build (no Gradle, no Android SDK).
// Run as a Java 17 single-file program (java tools/AndroidResources.java key=value ...), from exec-maven-plugin.
//
//  1. puts the classes of every AAR (classes.jar and libs/*.jar) on the class path by unzipping them into
//     target/classes (compile/runtime AARs) or target/test-classes (test-only AARs);
//  2. copies the AARs' res/ folders and the app's res/, rewriting what aapt 2 accepts and aapt 1 does not
//     (<macro>, <id name=../>, navigation folders, @id forward references, fraction dimens, android: attrs
//     redeclared with a format), stripping data binding source layouts (<layout>/<data>/@{...}), and dropping
//     library folders whose -vNN qualifier is newer than the framework table aapt links against;
//  3. runs Debian's aapt (v1) once over the app's res + all library res (--auto-add-overlay), linking against a
//     framework table (framework=: an .apk such as Debian's /usr/share/android-framework-res/framework-res.apk,
//     API 29, or a folder with resources.arsc + AndroidManifest.xml of an android-all jar), producing
//     target/android/resources.ap_ and R.txt;
//  4. writes R.java for the app package, for each package in extraPackages= (same symbols), and for every library package (from each AAR's R.txt, with the final ids
//     of the linked table, like AGP does), into the generated-sources folder; library symbols that the linked table
//     lacks (stale R.txt entries) are set to 0 and listed in target/android/missing-symbols.txt;
//  5. writes com/android/tools/test_config.properties so that Robolectric (binary resources mode) finds the
//     resource APK, the manifest and the assets.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
  static Map<String, String> opt = new LinkedHashMap<>();

  static String opt(String k, String def) { return opt.getOrDefault(k, def); }

  static void log(String s) { System.out.println("[android-res] " + s); }

  public static void main(String[] args) throws Exception {
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path base = Paths.get(opt("basedir", ".")).toAbsolutePath().normalize();
    Path out = base.resolve(opt("out", "target/android"));
    Path classes = base.resolve(opt("classes", "target/classes"));
    Path testClasses = base.resolve(opt("testClasses", "target/test-classes"));
    Path rOut = base.resolve(opt("rOut", "target/generated-sources/android-r"));
    Path manifest = base.resolve(opt("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(opt("res", "src/main/res"));
    Path assets = base.resolve(opt("assets", "src/main/assets"));
    int fwApi = Integer.parseInt(opt("frameworkApi", "34"));
    String aapt = opt("aapt", System.getenv().getOrDefault("AAPT", "aapt"));
    List<Path> mainAars = readList(base.resolve(opt("aarsMain", "target/android/aars-main.txt")));
    List<Path> testAars = readList(base.resolve(opt("aarsTest", "target/android/aars-test.txt")));
    Files.createDirectories(out);

    // ---- up-to-date check: hash of the inputs --------------------------------------------------------------
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    for (String a : args) md.update(a.getBytes(StandardCharsets.UTF_8));
    for (Path p : mainAars) md.update(("M" + p + Files.getLastModifiedTime(p)).getBytes(StandardCharsets.UTF_8));
    for (Path p : testAars) md.update(("T" + p + Files.getLastModifiedTime(p)).getBytes(StandardCharsets.UTF_8));
    md.update(aapt.getBytes(StandardCharsets.UTF_8));
    for (Path root : List.of(appRes, assets, manifest, base.resolve("tools"))) {
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : s.sorted().collect(Collectors.toList()))
          md.update((p + ":" + Files.getLastModifiedTime(p) + ":" + (Files.isRegularFile(p) ? Files.size(p) : 0)).getBytes(StandardCharsets.UTF_8));
      }
    }
    String hash = HexFormat.of().formatHex(md.digest());
    Path stamp = out.resolve("stamp.txt");
    Path testConfig = testClasses.resolve("com/android/tools/test_config.properties");
    if (Files.exists(stamp) && Files.readString(stamp).equals(hash) && Files.exists(rOut) && Files.exists(testConfig)
        && Files.exists(classes.resolve(".aar-classes"))) {
      log("up to date");
      return;
    }

    // ---- 1. classes -------------------------------------------------------------------------------------------
    int n = 0;
    for (Path aar : mainAars) n += unzipClasses(aar, classes);
    for (Path aar : testAars) n += unzipClasses(aar, testClasses);
    Files.writeString(classes.resolve(".aar-classes"), "");
    log("unzipped " + n + " class files from " + (mainAars.size() + testAars.size()) + " AARs");

    // ---- 2. library resources ---------------------------------------------------------------------------------
    Path libResRoot = out.resolve("aar-res");
    deleteTree(libResRoot);
    List<Lib> libs = new ArrayList<>();
    Map<String, String> macros = new HashMap<>();
    Set<String> navNames = new TreeSet<>(); // navigation graphs compiled as xml resources
    for (Path aar : mainAars) {
      Lib lib = new Lib();
      lib.aar = aar;
      lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      try (ZipFile z = new ZipFile(aar.toFile())) {
        ZipEntry me = z.getEntry("AndroidManifest.xml");
        String man = new String(z.getInputStream(me).readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(man);
        lib.pkg = m.find() ? m.group(1) : null;
        ZipEntry rt = z.getEntry("R.txt");
        lib.rtxt = rt == null ? "" : new String(z.getInputStream(rt).readAllBytes(), StandardCharsets.UTF_8);
        Path resDir = libResRoot.resolve(lib.name).resolve("res");
        for (ZipEntry e : Collections.list(z.entries())) {
          String nm = e.getName();
          if (e.isDirectory() || !nm.startsWith("res/")) continue;
          String[] parts = nm.split("/");
          if (parts.length != 3) continue;
          Matcher v = Pattern.compile("-v(\\d+)$").matcher(parts[1]);
          if (v.find() && Integer.parseInt(v.group(1)) > fwApi) continue; // newer than the framework we link to
          byte[] data = z.getInputStream(e).readAllBytes();
          String dir = parts[1];
          if (dir.equals("navigation") || dir.startsWith("navigation-")) { // aapt 1 has no "navigation" type
            dir = "xml" + dir.substring("navigation".length());
            navNames.add(parts[2].replaceAll("\\.xml$", ""));
          }
          if (nm.endsWith(".xml")) data = fixXmlForAapt1(dir, new String(data, StandardCharsets.UTF_8).replace("@navigation/", "@xml/")).getBytes(StandardCharsets.UTF_8);
          Path dst = resDir.resolve(dir).resolve(parts[2]);
          Files.createDirectories(dst.getParent());
          Files.write(dst, data);
          lib.hasRes = true;
          if (parts[1].startsWith("values") && nm.endsWith(".xml")) collectMacros(new String(data, StandardCharsets.UTF_8), macros);
        }
        if (lib.hasRes) lib.resDir = resDir;
      }
      libs.add(lib);
    }
    if (!macros.isEmpty()) {
      int files = 0;
      for (Lib lib : libs) if (lib.hasRes) files += inlineMacros(lib.resDir, macros);
      log("inlined " + macros.size() + " <macro>s in " + files + " files");
    }

    // ---- manifest: add package / uses-sdk if missing -------------------------------------------------------
    String man = Files.readString(manifest);
    String pkg = opt("namespace", null);
    Matcher pm = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(man);
    if (pm.find()) { if (pkg == null) pkg = pm.group(1); }
    else {
      if (pkg == null) throw new IllegalStateException("no package in manifest and no namespace= option");
      man = man.replaceFirst("<manifest", "<manifest package=\"" + pkg + "\"");
    }
    if (!man.contains("<uses-sdk")) {
      man = man.replaceFirst("(<manifest[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\"" + opt("minSdk", "21")
          + "\" android:targetSdkVersion=\"" + opt("targetSdk", "34") + "\" />");
    }
    Path outManifest = out.resolve("AndroidManifest.xml");
    Files.writeString(outManifest, man);

    // ---- app resources: aapt 1 has no "navigation" type: compile res/navigation*/ as res/xml*/ ------------
    Path appResOut = out.resolve("app-res");
    deleteTree(appResOut);
    int strippedLayouts = 0;
    if (Files.isDirectory(appRes)) {
      try (DirectoryStream<Path> dirs = Files.newDirectoryStream(appRes)) {
        for (Path d : dirs) {
          if (!Files.isDirectory(d)) continue;
          String dn = d.getFileName().toString();
          boolean nav = dn.equals("navigation") || dn.startsWith("navigation-");
          Path dst = appResOut.resolve(nav ? "xml" + dn.substring("navigation".length()) : dn);
          Files.createDirectories(dst);
          try (DirectoryStream<Path> files = Files.newDirectoryStream(d)) {
            for (Path f : files) {
              String fn = f.getFileName().toString();
              if (nav) navNames.add(fn.replaceAll("\\.xml$", ""));
              if (fn.endsWith(".xml")) {
                String t = Files.readString(f);
                if (dn.startsWith("values")) collectMacros(t, macros);
                if (dn.startsWith("layout") && t.contains("<layout")) {
                  String s = stripDataBindingLayout(dn, fn.replaceAll("\\.xml$", ""), t);
                  if (s != null) { t = s; strippedLayouts++; }
                }
                Files.writeString(dst.resolve(fn), fixXmlForAapt1(dn, t.replace("@navigation/", "@xml/")));
              } else {
                Files.copy(f, dst.resolve(fn), StandardCopyOption.REPLACE_EXISTING);
              }
            }
          }
        }
      }
    }

    if (!macros.isEmpty() && Files.isDirectory(appResOut)) log("inlined <macro>s in " + inlineMacros(appResOut, macros) + " app files");
    if (strippedLayouts > 0) log("stripped " + strippedLayouts + " data binding layouts (<layout>/<data>, @{...})");

    // ---- framework table for aapt -I ----------------------------------------------------------------------
    Path fw = Paths.get(opt("framework", "target/android/framework"));
    if (!fw.isAbsolute()) fw = base.resolve(fw);
    Path fwApk = fw;
    if (Files.isDirectory(fw)) {
      fwApk = out.resolve("framework.apk");
      try (ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(fwApk))) {
        for (String e : List.of("AndroidManifest.xml", "resources.arsc")) {
          zo.putNextEntry(new ZipEntry(e));
          Files.copy(fw.resolve(e), zo);
          zo.closeEntry();
        }
      }
    }

    // ---- 3. aapt ----------------------------------------------------------------------------------------------
    Path apk = out.resolve("resources.ap_");
    Path aaptJava = out.resolve("aapt-java");
    deleteTree(aaptJava);
    Files.createDirectories(aaptJava);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", outManifest.toString(), "-I", fwApk.toString(), "-F", apk.toString(), "-J", aaptJava.toString(),
        "--output-text-symbols", out.toString()));
    if (Files.isDirectory(appResOut)) { cmd.add("-S"); cmd.add(appResOut.toString()); }
    for (Lib lib : libs) if (lib.hasRes) { cmd.add("-S"); cmd.add(lib.resDir.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    log("aapt: " + libs.stream().filter(l -> l.hasRes).count() + " library res folders, framework " + fwApk.getFileName());
    Process pr;
    try {
      pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run '" + aapt + "' (" + e.getMessage() + "): install Debian's aapt first: sh tools/setup.sh"
          + " (apt-get install aapt), or point AAPT / aapt= at it", e);
    }
    String aaptOut = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    String shown = aaptOut.lines().filter(l -> !l.contains("warning: string") && !l.contains("has no default translation")
        && !l.contains("not found in default locale") && !l.contains("is not translatable")).limit(60).collect(Collectors.joining("\n"));
    if (!shown.isBlank()) System.out.println(shown);
    if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc + "; command: " + String.join(" ", cmd));

    // ---- 4. R classes -------------------------------------------------------------------------------------------
    Symbols app = Symbols.parse(Files.readString(out.resolve("R.txt")));
    if (!navNames.isEmpty()) { // give the navigation graphs back their R.navigation names
      LinkedHashMap<String, Integer> xml = app.ints.get("xml");
      LinkedHashMap<String, Integer> navigation = app.ints.computeIfAbsent("navigation", k -> new LinkedHashMap<>());
      for (String nn : navNames) if (xml != null && xml.containsKey(nn)) navigation.put(nn, xml.remove(nn));
      if (xml != null && xml.isEmpty()) app.ints.remove("xml");
    }
    deleteTree(rOut);
    writeR(rOut, pkg, app, app);
    Set<String> done = new HashSet<>(Set.of(pkg));
    // extra packages (namespaces of former library modules whose resources are merged into this table): full R
    for (String ep : opt("extraPackages", "").split(",")) if (!ep.isBlank() && done.add(ep.trim())) writeR(rOut, ep.trim(), app, app);
    int missing = 0;
    for (Lib lib : libs) {
      if (lib.pkg == null || lib.rtxt.isBlank() || !done.add(lib.pkg)) continue;
      Symbols ls = Symbols.parse(lib.rtxt);
      missing += writeR(rOut, lib.pkg, ls, app);
    }
    Files.write(out.resolve("missing-symbols.txt"), MISSING);
    log("wrote R for " + done.size() + " packages" + (missing > 0 ? " (" + missing + " library symbols not in the linked table, set to 0;"
        + " see " + out.resolve("missing-symbols.txt") + ")" : ""));

    // ---- 5. Robolectric config ------------------------------------------------------------------------------------
    Files.createDirectories(testConfig.getParent());
    Properties p = new Properties();
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_merged_manifest", outManifest.toString());
    if (Files.isDirectory(assets)) p.setProperty("android_merged_assets", assets.toString());
    p.setProperty("android_custom_package", pkg);
    try (Writer w = Files.newBufferedWriter(testConfig)) { p.store(w, "generated by tools/AndroidResources.java"); }
    Files.writeString(stamp, hash);
  }

  static class Lib { Path aar; String name, pkg, rtxt; boolean hasRes; Path resDir; }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    List<Path> r = new ArrayList<>();
    for (String x : s.split(Pattern.quote(File.pathSeparator))) if (x.endsWith(".aar")) r.add(Paths.get(x));
    return r;
  }

  static int unzipClasses(Path aar, Path dest) throws IOException {
    int n = 0;
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String nm = e.getName();
        if (nm.equals("classes.jar") || (nm.startsWith("libs/") && nm.endsWith(".jar"))) {
          try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
            ZipEntry c;
            while ((c = in.getNextEntry()) != null) {
              String cn = c.getName();
              if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.endsWith("module-info.class")) continue;
              Path d = dest.resolve(cn).normalize();
              if (!d.startsWith(dest)) continue;
              Files.createDirectories(d.getParent());
              Files.copy(in, d, StandardCopyOption.REPLACE_EXISTING);
              if (cn.endsWith(".class")) n++;
            }
          }
        }
      }
    }
    return n;
  }

  // ---- data binding source layouts -> plain layouts, as the data binding compiler leaves them -----------------
  // The root view gets android:tag="<folder>/<name>_0"; every other view with a binding expression gets
  // android:tag="binding_N", N = 1, 2, ... in document order; expression attributes are removed (or replaced by
  // their default=...). This numbering must agree with the bindings[] indexes in the *BindingImpl classes.
  static String stripDataBindingLayout(String folder, String name, String xml) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(false);
    org.w3c.dom.Document doc = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(xml)));
    org.w3c.dom.Element layout = doc.getDocumentElement();
    if (!layout.getTagName().equals("layout")) return null;
    org.w3c.dom.Element root = null;
    for (org.w3c.dom.Node c = layout.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c instanceof org.w3c.dom.Element && !((org.w3c.dom.Element) c).getTagName().equals("data")) {
        if (root != null) throw new IllegalStateException(folder + "/" + name + ": more than one view under <layout>");
        root = (org.w3c.dom.Element) c;
      }
    }
    if (root == null) throw new IllegalStateException(folder + "/" + name + ": no view under <layout>");
    if (root.getTagName().equals("merge")) throw new IllegalStateException(folder + "/" + name + ": <merge> data binding layouts are not supported by this tool");
    org.w3c.dom.NamedNodeMap la = layout.getAttributes();
    for (int i = 0; i < la.getLength(); i++) {
      org.w3c.dom.Attr a = (org.w3c.dom.Attr) la.item(i);
      if (a.getName().startsWith("xmlns") && !root.hasAttribute(a.getName())) root.setAttribute(a.getName(), a.getValue());
    }
    int[] counter = {0};
    stripExpressions(root, true, counter);
    root.setAttribute("android:tag", folder + "/" + name + "_0");
    org.w3c.dom.Document out = f.newDocumentBuilder().newDocument();
    out.appendChild(out.importNode(root, true));
    javax.xml.transform.Transformer tr = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    StringWriter w = new StringWriter();
    tr.transform(new javax.xml.transform.dom.DOMSource(out), new javax.xml.transform.stream.StreamResult(w));
    return w.toString();
  }

  static void stripExpressions(org.w3c.dom.Element e, boolean isRoot, int[] counter) {
    boolean bound = false;
    org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
    List<String> remove = new ArrayList<>();
    Map<String, String> replace = new LinkedHashMap<>();
    for (int i = 0; i < attrs.getLength(); i++) {
      org.w3c.dom.Attr a = (org.w3c.dom.Attr) attrs.item(i);
      String v = a.getValue().trim();
      if ((v.startsWith("@{") || v.startsWith("@={")) && v.endsWith("}")) {
        bound = true;
        Matcher m = Pattern.compile(",\\s*default\\s*=\\s*(.*)}$", Pattern.DOTALL).matcher(v);
        if (m.find()) replace.put(a.getName(), m.group(1).trim().replaceAll("^[`'\"]|[`'\"]$", ""));
        else remove.add(a.getName());
      }
    }
    for (String r : remove) e.removeAttribute(r);
    for (Map.Entry<String, String> r : replace.entrySet()) e.setAttribute(r.getKey(), r.getValue());
    if (bound && !isRoot && !e.getTagName().equals("include")) e.setAttribute("android:tag", "binding_" + (++counter[0]));
    for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c instanceof org.w3c.dom.Element) stripExpressions((org.w3c.dom.Element) c, false, counter);
    }
  }

  // ---- values syntax that aapt 2 accepts and aapt 1 does not -----------------------------------------------
  static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)(/?)>");
  static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile("<attr((?:\\s[^>]*?)?)\\sformat=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\"[^>]*)>|<attr(\\s[^>]*?name=\"android:[^\"]+\"[^>]*?)\\sformat=\"[^\"]*\"([^>]*)>");

  static String fixXmlForAapt1(String dir, String t) {
    if (dir.startsWith("values")) return fixValuesForAapt1(t);
    // aapt 1 resolves @id/x only if x was declared before (aapt 2 does not care): declare it where it is used
    return t.replace("=\"@id/", "=\"@+id/");
  }

  static String fixValuesForAapt1(String t) {
    // <id name="x"/>  ->  <item type="id" name="x"/>
    if (t.contains("<id")) {
      Matcher m = ID_TAG.matcher(t);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement("<item type=\"id\"" + m.group(1) + m.group(2) + ">"));
      m.appendTail(sb);
      t = sb.toString().replace("</id>", "</item>");
    }
    // <dimen name="x">30%</dimen>: aapt 1 allows fractions only with an explicit format
    if (t.contains("%</dimen>")) t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // <attr name="android:foo" format="..."/> inside declare-styleable: aapt 1 takes it for a redefinition
    if (t.contains("android:")) {
      Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(t);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String r = m.group(1) != null ? "<attr" + m.group(1) + m.group(2) + ">" : "<attr" + m.group(3) + m.group(4) + ">";
        m.appendReplacement(sb, Matcher.quoteReplacement(r));
      }
      m.appendTail(sb);
      t = sb.toString();
    }
    return t;
  }

  // ---- macros (aapt2 only): <macro name="x">body</macro>, used as @macro/x ---------------------------------
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(String xml, Map<String, String> macros) {
    Matcher m = MACRO.matcher(xml);
    while (m.find()) macros.put(m.group(1), m.group(2).trim());
  }

  static int inlineMacros(Path resDir, Map<String, String> macros) throws IOException {
    int changed = 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(resDir)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (Path f : files) {
      String t = Files.readString(f);
      if (!t.contains("macro")) continue;
      String o = t;
      t = MACRO.matcher(t).replaceAll("");
      for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
        Matcher m = ref.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String body = macros.get(m.group(1));
          if (body == null) throw new IllegalStateException("unknown macro " + m.group(1) + " in " + f);
          m.appendReplacement(sb, Matcher.quoteReplacement(body));
        }
        m.appendTail(sb);
        t = sb.toString();
      }
      if (!t.equals(o)) { Files.writeString(f, t); changed++; }
    }
    return changed;
  }

  // ---- R.txt ---------------------------------------------------------------------------------------------------
  static class Symbols {
    // type -> name -> value (for int); styleable arrays: name -> ids; styleable children: styleable -> (index -> attrName)
    Map<String, LinkedHashMap<String, Integer>> ints = new TreeMap<>();
    Map<String, int[]> arrays = new TreeMap<>();
    Map<String, Map<Integer, String>> children = new TreeMap<>(); // styleable -> index -> attr name

    static Symbols parse(String txt) {
      Symbols s = new Symbols();
      String current = null; // R.txt lists each styleable's index entries right after its int[] line
      for (String line : txt.split("\n")) {
        line = line.trim();
        if (line.isEmpty()) continue;
        String[] p = line.split("\\s+", 4);
        if (p[0].equals("int[]")) {
          String body = line.substring(line.indexOf('{') + 1, line.lastIndexOf('}')).trim();
          int[] ids = body.isEmpty() ? new int[0] : Arrays.stream(body.split(",")).mapToInt(x -> (int) Long.decode(x.trim()).longValue()).toArray();
          s.arrays.put(p[2], ids);
          s.children.put(p[2], new TreeMap<>());
          current = p[2];
        } else if (p[1].equals("styleable")) {
          if (current == null || !p[2].startsWith(current + "_")) throw new IllegalStateException("unexpected R.txt line " + line);
          s.children.get(current).put(Integer.decode(p[3].trim()), p[2].substring(current.length() + 1));
        } else {
          s.ints.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], (int) Long.decode(p[3].trim()).longValue());
        }
      }
      return s;
    }
  }

  /** Writes package.R with the symbols of {@code want}, ids taken from {@code fin} (the linked table). */
  static final Set<String> MISSING = new TreeSet<>(); // "<type>/<name> (<package>)", written to missing-symbols.txt

  static int writeR(Path root, String pkg, Symbols want, Symbols fin) throws IOException {
    int missing = 0;
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by tools/AndroidResources.java. */\npackage ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, LinkedHashMap<String, Integer>> t : want.ints.entrySet()) {
      LinkedHashMap<String, Integer> f = fin.ints.getOrDefault(t.getKey(), new LinkedHashMap<>());
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
      for (String name : t.getValue().keySet()) {
        Integer id = f.get(name);
        if (id == null) { missing++; id = 0; MISSING.add(t.getKey() + "/" + name + " (" + pkg + ")"); }
        sb.append("    public static final int ").append(name).append(" = 0x").append(Integer.toHexString(id)).append(";\n");
      }
      sb.append("  }\n");
    }
    if (!want.arrays.isEmpty()) {
      Map<String, Integer> finAttrs = fin.ints.getOrDefault("attr", new LinkedHashMap<>());
      sb.append("  public static final class styleable {\n    private styleable() {}\n");
      for (Map.Entry<String, int[]> a : want.arrays.entrySet()) {
        String st = a.getKey();
        int[] placeholder = a.getValue();
        String[] names = new String[placeholder.length];
        for (Map.Entry<Integer, String> c : want.children.get(st).entrySet()) if (c.getKey() < names.length) names[c.getKey()] = c.getValue();
        // resolve final ids: framework attrs (0x01......) keep their id, others come from the linked table
        Integer[] order = new Integer[placeholder.length];
        long[] ids = new long[placeholder.length];
        for (int i = 0; i < placeholder.length; i++) {
          order[i] = i;
          if ((placeholder[i] >>> 24) == 0x01) ids[i] = placeholder[i] & 0xffffffffL;
          else {
            Integer id = names[i] == null ? null : finAttrs.get(names[i]);
            if (id == null) { missing++; ids[i] = 0; MISSING.add("styleable " + st + " attr/" + names[i] + " (" + pkg + ")"); } else ids[i] = id & 0xffffffffL;
          }
        }
        Arrays.sort(order, Comparator.comparingLong(i -> ids[i]));
        sb.append("    public static final int[] ").append(st).append(" = {");
        for (int k = 0; k < order.length; k++) sb.append(k == 0 ? " " : ", ").append("0x").append(Long.toHexString(ids[order[k]]));
        sb.append(" };\n");
        for (int k = 0; k < order.length; k++) {
          if (names[order[k]] == null) continue;
          sb.append("    public static final int ").append(st).append('_').append(names[order[k]]).append(" = ").append(k).append(";\n");
        }
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.toString());
    return missing;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    Files.walkFileTree(p, new SimpleFileVisitor<>() {
      @Override public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException { Files.delete(file); return FileVisitResult.CONTINUE; }
      @Override public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException { Files.delete(dir); return FileVisitResult.CONTINUE; }
    });
  }
}
