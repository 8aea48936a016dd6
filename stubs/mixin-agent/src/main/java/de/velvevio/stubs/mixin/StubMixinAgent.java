// Stand-in for the Mixin launch agent of the loader stand-ins: a -javaagent that boots the real
// Mixin library with StubMixinService, adds the Mixin configs named by the fabric.mod.json /
// META-INF/neoforge.mods.toml files on the classpath and applies them to classes as they load.
// Agent arguments: "side=client" or "side=server" (default), optionally ",verbose".
package de.velvevio.stubs.mixin;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StubMixinAgent implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "org/objectweb/", "com/google/", "de/velvevio/stubs/mixin/"};

    private final IMixinTransformer transformer;

    private StubMixinAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        String side = "server";
        for (String arg : args == null ? new String[0] : args.split(",")) {
            String a = arg.trim();
            if (a.startsWith("side=")) side = a.substring(5).trim().toLowerCase();
            else if (a.equals("verbose")) StubMixinService.verbose = true;
            else if (!a.isEmpty()) throw new IllegalArgumentException("stub-mixin-agent: unknown argument " + a);
        }
        if (!side.equals("client") && !side.equals("server")) {
            throw new IllegalArgumentException("stub-mixin-agent: side must be client or server, not " + side);
        }
        StubMixinService.side = side.toUpperCase();
        // pick our service even though sponge-mixin registers LaunchWrapper/ModLauncher services first
        System.setProperty("mixin.service", StubMixinService.class.getName());
        System.setProperty("mixin.bootstrapService", StubMixinBootstrap.class.getName());
        // an injector that finds fewer targets than expected is an error, not a silent skip
        if (System.getProperty("mixin.debug.countInjections") == null) {
            System.setProperty("mixin.debug.countInjections", "true");
        }

        MixinBootstrap.init();
        for (String config : findConfigs(side)) {
            if (StubMixinService.verbose) System.err.println("[stub-mixin-agent] config " + config);
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        MixinEnvironment env = MixinEnvironment.getCurrentEnvironment();
        if (!env.getSide().name().equals(StubMixinService.side)) {
            throw new IllegalStateException("stub-mixin-agent: Mixin side is " + env.getSide() + ", wanted " + side);
        }
        if (StubMixinService.transformerFactory == null) {
            throw new IllegalStateException("stub-mixin-agent: Mixin offered no transformer factory");
        }
        // Mixin can synthesise classes (IMixinTransformer.generateClass, e.g. @ModifyArgs argument
        // bundles); an agent cannot answer a loader's lookup for them, so they are not supported here.
        // The project's mixins (@Inject, @ModifyArg, @ModifyVariable, @Shadow) need none.
        IMixinTransformer transformer = StubMixinService.transformerFactory.createTransformer();
        // Mixin selects and prepares the configs on the first class it sees: do that now with a class no
        // mixin targets, so a broken config (missing mixin class, bad JSON) stops the start right here
        try (InputStream in = StubMixinAgent.class.getResourceAsStream("StubMixinAgent.class")) {
            transformer.transformClassBytes(StubMixinAgent.class.getName(), StubMixinAgent.class.getName(), in.readAllBytes());
        }
        inst.addTransformer(new StubMixinAgent(transformer));
    }

    /** Mixin config names from every fabric.mod.json and META-INF/neoforge.mods.toml on the classpath. */
    static Set<String> findConfigs(String side) throws Exception {
        ClassLoader cl = ClassLoader.getSystemClassLoader();
        Set<String> configs = new LinkedHashSet<>();
        for (URL url : Collections.list(cl.getResources("fabric.mod.json"))) {
            JsonElement mixins = new JsonParser().parse(read(url)).getAsJsonObject().get("mixins");
            if (mixins == null) continue;
            for (JsonElement e : mixins.getAsJsonArray()) {
                if (e.isJsonPrimitive()) {
                    configs.add(e.getAsString());
                    continue;
                }
                JsonObject o = e.getAsJsonObject();
                String env = o.has("environment") ? o.get("environment").getAsString() : "*";
                if (env.equals("*") || env.equals(side)) configs.add(o.get("config").getAsString());
            }
        }
        for (URL url : Collections.list(cl.getResources("META-INF/neoforge.mods.toml"))) {
            boolean inMixins = false;
            for (String line : read(url).split("\n")) {
                String l = line.strip();
                if (l.startsWith("[")) inMixins = l.replace(" ", "").equals("[[mixins]]");
                else if (inMixins && l.matches("config\\s*=.*")) {
                    String v = l.substring(l.indexOf('=') + 1).strip();
                    int end = v.isEmpty() ? -1 : v.indexOf(v.charAt(0), 1);
                    if (end > 0) configs.add(v.substring(1, end));
                }
            }
        }
        return configs;
    }

    private static String read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined,
                            ProtectionDomain domain, byte[] bytes) {
        if (loader == null || internalName == null || redefined != null) return null;
        for (String prefix : SKIPPED) if (internalName.startsWith(prefix)) return null;
        String name = internalName.replace('/', '.');
        ClassLoader previous = StubMixinService.LOADER.get();
        StubMixinService.LOADER.set(loader);
        try {
            byte[] out = transformer.transformClassBytes(name, name, bytes);
            return out == bytes ? null : out;
        } catch (Throwable t) {
            // the JVM swallows exceptions from transformers and would load the class unmixed
            System.err.println("[stub-mixin-agent] Mixins could not be applied to " + name + "; the class is made unusable:");
            t.printStackTrace();
            return failing(bytes, name, t);
        } finally {
            StubMixinService.LOADER.set(previous);
        }
    }

    /** The original class with a static initializer that throws an Error naming the mixin failure. */
    static byte[] failing(byte[] bytes, String name, Throwable failure) {
        StringBuilder msg = new StringBuilder("Mixins could not be applied to " + name + ": " + failure);
        for (Throwable c = failure.getCause(); c != null && c != c.getCause(); c = c.getCause()) msg.append(" / caused by ").append(c);
        String text = msg.length() > 4000 ? msg.substring(0, 4000) + "..." : msg.toString();
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        node.methods.removeIf(m -> m.name.equals("<clinit>"));
        MethodNode clinit = new MethodNode(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null);
        clinit.visitTypeInsn(Opcodes.NEW, "java/lang/Error");
        clinit.visitInsn(Opcodes.DUP);
        clinit.visitLdcInsn(text);
        clinit.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Error", "<init>", "(Ljava/lang/String;)V", false);
        clinit.visitInsn(Opcodes.ATHROW);
        clinit.visitMaxs(3, 0);
        node.methods.add(clinit);
        ClassWriter writer = new ClassWriter(0);
        node.accept(writer);
        return writer.toByteArray();
    }
}
