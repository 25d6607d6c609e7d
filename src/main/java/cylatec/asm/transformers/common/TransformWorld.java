/*
 * Adds a private field and a public lazy getter to World's class node and leaves the existing
 * methods untouched. The getter reads the field. On null it builds a new MC3WorldBypass from this
 * world and stores it, then reads the field again and returns it.
 */
package cylatec.asm.transformers.common;

import cylatec.asm.MC3ASMCorePlugin;
import cylatec.asm.transformers.StandardTransformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Gives World the getBypass() that TransformMC3WorldBypass calls: each world makes its
 * MC3WorldBypass on first use and keeps it in a new field. World(World), the other member that
 * rewrite calls, must already be there.
 */
public class TransformWorld extends StandardTransformer {

	public static final TransformWorld INSTANCE = new TransformWorld();

	private static final String WORLD = "net/minecraft/world/World";
	private static final String BYPASS = "net/minecraft/world/MC3WorldBypass";

	public TransformWorld() {
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className) {
		MC3ASMCorePlugin.logger.debug("Adding World.getBypass");
		// The field has no initial value, so every world starts with null here, which the getter
		// takes to mean not yet made.
		classNode.fields.add(new FieldNode(Opcodes.ACC_PRIVATE, "mc3bypass", "L" + BYPASS + ";", null, null));
		MethodNode m = new MethodNode(Opcodes.ACC_PUBLIC, "getBypass", "()L" + BYPASS + ";", null, null);
		InsnList insn = m.instructions;
		LabelNode made = new LabelNode();
		insn.add(new VarInsnNode(Opcodes.ALOAD, 0));
		insn.add(new FieldInsnNode(Opcodes.GETFIELD, WORLD, "mc3bypass", "L" + BYPASS + ";"));
		// Once the field is set, the jump goes straight to the read at made, and later calls skip
		// construction.
		insn.add(new JumpInsnNode(Opcodes.IFNONNULL, made));
		// this is pushed beneath NEW and DUP. The constructor then consumes the copy and the world
		// argument, leaving (this, new object) for PUTFIELD.
		insn.add(new VarInsnNode(Opcodes.ALOAD, 0));
		insn.add(new TypeInsnNode(Opcodes.NEW, BYPASS));
		insn.add(new InsnNode(Opcodes.DUP));
		insn.add(new VarInsnNode(Opcodes.ALOAD, 0));
		insn.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, BYPASS, "<init>", "(L" + WORLD + ";)V", false));
		insn.add(new FieldInsnNode(Opcodes.PUTFIELD, WORLD, "mc3bypass", "L" + BYPASS + ";"));
		insn.add(made);
		insn.add(new VarInsnNode(Opcodes.ALOAD, 0));
		insn.add(new FieldInsnNode(Opcodes.GETFIELD, WORLD, "mc3bypass", "L" + BYPASS + ";"));
		insn.add(new InsnNode(Opcodes.ARETURN));
		// Max stack and frames are not set here; StandardTransformer's writer computes both,
		// including the frame needed at made.
		classNode.methods.add(m);
	}

}
