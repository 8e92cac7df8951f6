// Stand-in for the native library "core-lib": writes one JNI function per external of NativeBridge,
// each handing its call on to the static method of the same name and descriptor in corelib.CoreLib
// (stubs/java), and builds them with gcc into target/native/libcore-lib.so (java.library.path).
File classes = new File(project.build.outputDirectory)
File bridge = new File(classes, 'io/calmetia/core/bridge/NativeBridge.class')
File out = new File(project.build.directory, 'native')
File so = new File(out, 'libcore-lib.so')
if (!bridge.file || (so.file && so.lastModified() >= bridge.lastModified())) return
out.mkdirs()

def loader = new URLClassLoader([classes.toURI().toURL()] as URL[], ClassLoader.platformClassLoader)
Class<?> nb = Class.forName('io.calmetia.core.bridge.NativeBridge', false, loader)
def desc
desc = { Class<?> t -> t.array ? '[' + desc(t.componentType) : t.primitive ?
        [(boolean): 'Z', (int): 'I', (long): 'J', (void): 'V', (byte): 'B', (short): 'S', (char): 'C', (float): 'F', (double): 'D'][t]
        : 'L' + t.name.replace('.', '/') + ';' }
def jni = { Class<?> t -> t.primitive ? [(boolean): 'jboolean', (int): 'jint', (long): 'jlong', (void): 'void', (byte): 'jbyte',
        (short): 'jshort', (char): 'jchar', (float): 'jfloat', (double): 'jdouble'][t] : 'jobject' }
def call = { Class<?> t -> t.primitive ? [(boolean): 'Boolean', (int): 'Int', (long): 'Long', (void): 'Void', (byte): 'Byte',
        (short): 'Short', (char): 'Char', (float): 'Float', (double): 'Double'][t] : 'Object' }
def c = new StringBuilder('''#include <jni.h>
static jmethodID impl(JNIEnv *e, const char *name, const char *sig, jclass *c) {
    *c = (*e)->FindClass(e, "corelib/CoreLib");
    return *c ? (*e)->GetStaticMethodID(e, *c, name, sig) : NULL;
}
''')
nb.declaredMethods.findAll { java.lang.reflect.Modifier.isNative(it.modifiers) }.sort { it.name }.each { m ->
    def ps = m.parameterTypes
    String sig = '(' + ps.collect { desc(it) }.join('') + ')' + desc(m.returnType)
    String ret = jni(m.returnType)
    String self = java.lang.reflect.Modifier.isStatic(m.modifiers) ? 'jclass' : 'jobject'
    c << "JNIEXPORT ${ret} JNICALL Java_io_calmetia_core_bridge_NativeBridge_${m.name.replace('_', '_1')}(JNIEnv *e, ${self} self"
    ps.eachWithIndex { p, i -> c << ", ${jni(p)} a$i" }
    c << ") {\n    jclass c; jmethodID m = impl(e, \"${m.name}\", \"${sig}\", &c);\n    jvalue v[${Math.max(ps.length, 1)}];\n"
    ps.eachWithIndex { p, i -> c << "    v[$i].${p.primitive ? desc(p).toLowerCase() : 'l'} = a$i;\n" }
    String invoke = "(*e)->CallStatic${call(m.returnType)}MethodA(e, c, m, v)"
    c << (ret == 'void' ? "    if (m) ${invoke};\n}\n" : "    return m ? ${invoke} : 0;\n}\n")
}
new File(out, 'core-lib.c').text = c.toString()

String jdk = System.getProperty('java.home')
def cmd = ['gcc', '-shared', '-fPIC', '-O1', "-I$jdk/include", "-I$jdk/include/linux", '-o', so.path, new File(out, 'core-lib.c').path]
def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
String output = p.inputStream.text
if (p.waitFor() != 0) throw new IllegalStateException("gcc failed building core-lib:\n$output")
log.info("core-lib: ${nb.declaredMethods.count { java.lang.reflect.Modifier.isNative(it.modifiers) }} JNI functions -> $so")
