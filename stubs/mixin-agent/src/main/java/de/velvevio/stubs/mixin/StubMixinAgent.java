// Stand-in for the loaders' Mixin launch: -javaagent (side=client|server[,verbose]) + Mixin service.
package de.velvevio.stubs.mixin;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.ReEntranceLock;

/**
 * Applies Mixin from a Java agent to classes the JVM loads through a non-bootstrap loader, with
 * configs read from fabric.mod.json and neoforge.mods.toml on the system class path; Fabric Loader
 * and NeoForge instead apply Mixin inside their own class loaders.
 */
public final class StubMixinAgent implements ClassFileTransformer, IMixinService, IClassProvider,
        IClassBytecodeProvider, IMixinServiceBootstrap, IGlobalPropertyService {
    static final String[] SKIPPED =
            "java/ javax/ jdk/ sun/ com/sun/ org/spongepowered/ org/objectweb/ com/google/ de/velvevio/stubs/mixin/".split(" ");
    static final Map<IPropertyKey, Object> PROPS = new Hashtable<>();
    static final ThreadLocal<ClassLoader> LOADER = new ThreadLocal<>();
    static String side;
    static boolean verbose;
    static IMixinTransformerFactory factory;
    static IMixinTransformer transformer;
    final ReEntranceLock lock = new ReEntranceLock(1);

    record Key(String name) implements IPropertyKey {}

    public static void premain(String args, Instrumentation inst) throws Exception {
        // With no side= argument the side is server, whereas the loaders take the side from how
        // the game was launched.
        String s = "server", self = StubMixinAgent.class.getName(), count = "mixin.debug.countInjections";
        for (String a : Objects.toString(args, "").split(",")) {
            a = a.trim();
            if (a.startsWith("side=")) s = a.substring(5).trim().toLowerCase();
            else if (a.equals("verbose")) verbose = true;
            else if (!a.isEmpty()) throw new IllegalArgumentException("stub-mixin-agent: unknown argument " + a);
        }
        if (!s.matches("client|server")) throw new IllegalArgumentException("stub-mixin-agent: side must be client or server, not " + s);
        side = s.toUpperCase();
        // over sponge-mixin's LaunchWrapper / ModLauncher ones
        System.setProperty("mixin.service", self);
        System.setProperty("mixin.bootstrapService", self);
        // injectors finding fewer targets than expected fail
        System.setProperty(count, System.getProperty(count, "true"));
        MixinBootstrap.init();
        findConfigs(s).forEach(Mixins::addConfiguration);
        var go = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        go.setAccessible(true);
        go.invoke(null, Phase.INIT);
        go.invoke(null, Phase.DEFAULT);
        transformer = factory.createTransformer(); // generateClass (@ModifyArgs) unsupported
        // configs are prepared on the first class: do it now, so a broken one stops the start
        transformer.transformClassBytes(self, self, read(StubMixinAgent.class.getResource("StubMixinAgent.class")));
        inst.addTransformer(new StubMixinAgent());
    }

    static Set<String> findConfigs(String side) throws IOException {
        var configs = new LinkedHashSet<String>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            var mixins = JsonParser.parseString(new String(read(url), "UTF-8")).getAsJsonObject().get("mixins");
            if (mixins != null) for (JsonElement e : mixins.getAsJsonArray()) {
                if (e.isJsonPrimitive()) configs.add(e.getAsString());
                else {
                    var o = e.getAsJsonObject();
                    var env = o.get("environment");
                    if (env == null || List.of("*", side).contains(env.getAsString())) configs.add(o.get("config").getAsString());
                }
            }
        }
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            boolean in = false;
            // Configs are found by scanning lines for config = "x" inside a [[mixins]] table, not
            // by a TOML parser as in NeoForge; for config = "a.mixins.json" the text between the
            // opening quote and the next same character, a.mixins.json, is added.
            for (String l : new String(read(url), "UTF-8").split("\n")) {
                l = l.strip();
                if (l.startsWith("[")) in = l.replace(" ", "").equals("[[mixins]]");
                else if (in && l.matches("config\\s*=.*")) {
                    String v = l.substring(l.indexOf('=') + 1).strip();
                    int end = v.isEmpty() ? -1 : v.indexOf(v.charAt(0), 1);
                    if (end > 0) configs.add(v.substring(1, end));
                }
            }
        }
        return configs;
    }

    static byte[] read(URL url) throws IOException {
        try (var in = url.openStream()) { return in.readAllBytes(); }
    }

    public byte[] transform(ClassLoader loader, String iname, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
        if (loader == null || redefined != null) return null;
        for (String p : SKIPPED) if (iname.startsWith(p)) return null;
        String name = iname.replace('/', '.');
        var prev = LOADER.get();
        LOADER.set(loader);
        try {
            return transformer.transformClassBytes(name, name, bytes);
        } catch (Throwable t) {
            // the JVM would ignore the exception and load the class unmixed
            String msg = "Mixins could not be applied to " + name;
            System.err.println("[stub-mixin-agent] " + msg + "; the class is made unusable:");
            t.printStackTrace();
            msg += ": " + t;
            for (Throwable c = t.getCause(); c != null; c = c.getCause()) msg += " / caused by " + c;
            if (msg.length() > 4000) msg = msg.substring(0, 4000) + "..."; // constant limit: 64 KB
            var cn = new ClassNode();
            new ClassReader(bytes).accept(cn, 0);
            cn.methods.removeIf(m -> m.name.equals("<clinit>"));
            var m = cn.visitMethod(ACC_STATIC, "<clinit>", "()V", null, null);
            m.visitTypeInsn(NEW, "java/lang/Error");
            m.visitInsn(DUP);
            m.visitLdcInsn(msg);
            m.visitMethodInsn(INVOKESPECIAL, "java/lang/Error", "<init>", "(Ljava/lang/String;)V", false);
            m.visitInsn(ATHROW);
            m.visitMaxs(3, 0);
            var w = new ClassWriter(0);
            cn.accept(w);
            return w.toByteArray();
        } finally {
            LOADER.set(prev);
        }
    }

    static ClassLoader loader() {
        var cl = LOADER.get();
        if (cl == null) cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ClassLoader.getSystemClassLoader();
    }

    public String getName() { return "StubMixinAgent"; }
    public String getServiceClassName() { return getClass().getName(); }
    public void bootstrap() {}
    public boolean isValid() { return true; }
    public void prepare() {}
    public Phase getInitialPhase() { return Phase.PREINIT; }
    public void init() {}
    public void beginPhase() {}
    public void checkEnv(Object o) {}
    public ReEntranceLock getReEntranceLock() { return lock; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    public InputStream getResourceAsStream(String name) { return loader().getResourceAsStream(name); }
    public String getSideName() { return side; }
    public CompatibilityLevel getMinCompatibilityLevel() { return CompatibilityLevel.JAVA_8; }
    public CompatibilityLevel getMaxCompatibilityLevel() { return CompatibilityLevel.JAVA_17; }
    public void offer(IMixinInternal i) { if (i instanceof IMixinTransformerFactory f) factory = f; }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader()); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
    public ClassNode getClassNode(String name, boolean tf) throws ClassNotFoundException, IOException { return getClassNode(name, tf, 0); }
    public ClassNode getClassNode(String name, boolean tf, int flags) throws ClassNotFoundException, IOException {
        try (var in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            var node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, flags);
            return node;
        }
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T dflt) { return (T) PROPS.getOrDefault(key, dflt); }
    public String getPropertyString(IPropertyKey key, String dflt) { return Objects.toString(PROPS.get(key), dflt); }
    public void setProperty(IPropertyKey key, Object v) {
        if (v == null) PROPS.remove(key);
        else PROPS.put(key, v);
    }

    // System.err: Surefire swallows stdout
    public ILogger getLogger(String name) {
        return new LoggerAdapterAbstract(name) {
            public String getType() { return "System.err"; }
            public void catching(Level l, Throwable t) { log(l, "Catching " + t, t); }
            public <T extends Throwable> T throwing(T t) { log(Level.WARN, "Throwing " + t, t); return t; }
            public void log(Level l, String msg, Object... args) {
                var m = new FormattedMessage(msg, args);
                log(l, m.getMessage(), m.getThrowable());
            }
            public void log(Level l, String msg, Throwable t) {
                if (!verbose && l.compareTo(Level.WARN) > 0) return;
                System.err.println("[mixin/" + l + "] " + msg);
                if (t != null) t.printStackTrace();
            }
        };
    }
}
