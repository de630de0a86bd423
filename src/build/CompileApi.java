import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Build step: the API that the app compiles against. android-all holds the framework's hidden members too;
 * Context.getUser() (a UserHandle) is one, and the public SDK that the 2019 build compiled against lacks it, so
 * BaseApplication.getUser() (the app's User) is no override there. This writes Context and ContextWrapper without
 * that hidden method into the class output ahead of android-all for the compilers; the pom removes them again
 * before the tests, which run on android-all itself.
 * Usage: java -cp <asm 9 jar> CompileApi.java <android-all jar> <output dir>
 */
public class CompileApi {
    public static void main(String[] args) throws Exception {
        try (JarFile jar = new JarFile(args[0])) {
            for (String name : new String[] {"android/content/Context", "android/content/ContextWrapper"}) {
                ClassReader reader;
                try (InputStream in = jar.getInputStream(jar.getEntry(name + ".class"))) {
                    reader = new ClassReader(in);
                }
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String method, String desc, String signature, String[] exceptions) {
                        if (method.equals("getUser") && desc.equals("()Landroid/os/UserHandle;")) return null;
                        return super.visitMethod(access, method, desc, signature, exceptions);
                    }
                }, 0);
                Path out = Path.of(args[1], name + ".class");
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
