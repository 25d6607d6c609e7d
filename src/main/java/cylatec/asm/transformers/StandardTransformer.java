package cylatec.asm.transformers;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

/**
 * Reads a class into a tree, lets the subclass patch it, and writes it with the stack sizes and
 * frames computed anew.
 */
public abstract class StandardTransformer
{
	private final boolean skipDebug;
	
	/** @param skipDebug drop the debug information (line numbers, local names) while patching */
	public StandardTransformer(boolean skipDebug)
	{
		this.skipDebug = skipDebug;
	}
	
	public byte[] transform(byte[] bytes, String className)
	{
		ClassNode classNode = new ClassNode();
		new ClassReader(bytes).accept(classNode, skipDebug ? ClassReader.SKIP_DEBUG : 0);
		transform(classNode, className);
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);
		return writer.toByteArray();
	}
	
	public abstract void transform(ClassNode classNode, String className);
}
