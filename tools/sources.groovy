// Copies every file of <root>/src/main/java that build-excluded.txt does not name into
// target/src, the source root that kapt, kotlinc and javac read. The list only shrinks.
import java.nio.file.Files
import java.nio.file.StandardCopyOption

File root = session.request.multiModuleProjectDirectory
File src = new File(root, 'src/main/java')
File out = new File(project.build.directory, 'src')
Set<String> excluded = new File(root, 'build-excluded.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set
excluded.each { if (!new File(src, it).file) throw new IllegalStateException("build-excluded.txt names $it, which is not in src/main/java") }
Set<String> wanted = [] as Set
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (rel in excluded || !(rel.endsWith('.kt') || rel.endsWith('.java'))) return
    wanted << rel
    File dest = new File(out, rel)
    if (dest.file && dest.length() == f.length() && dest.lastModified() >= f.lastModified()) return
    dest.parentFile.mkdirs()
    Files.copy(f.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
}
if (out.directory) out.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!(out.toPath().relativize(f.toPath()).toString().replace('\\', '/') in wanted)) f.delete()
}
log.info("sources: ${wanted.size()} files of src/main/java in the build, ${excluded.size()} left out (build-excluded.txt)")
