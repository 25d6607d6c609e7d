/*
 * Replaces the bodies of getBypass and the constructor with instruction lists built from scratch.
 * Each rebuild also resets the local variable table and the max stack and locals to match the new
 * code, since the old entries refer to labels that are no longer in the method. All other methods
 * are left as they are.
 */
package cylatec.asm.transformers.common;

import cylatec.asm.MC3ASMCorePlugin;
import cylatec.asm.transformers.StandardTransformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformMC3WorldBypass extends StandardTransformer {

	public static final TransformMC3WorldBypass INSTANCE = new TransformMC3WorldBypass();
	
	public TransformMC3WorldBypass() {
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className) {
		for(MethodNode m : classNode.methods) {
			switch (m.name) {
				case "getBypass": {
					MC3ASMCorePlugin.logger.debug("Patching getBypass");
					// Assigning a new InsnList drops the whole old body; what follows is the full
					// replacement.
					InsnList insn = m.instructions = new InsnList();
					LabelNode l0 = new LabelNode();
					insn.add(l0);
					// Line numbers 33 and 53 to 55 only tag the new code for stack traces.
					insn.add(new LineNumberNode(33, l0));
					// The new body returns World.getBypass() called on the World in slot 0.
					insn.add(new VarInsnNode(Opcodes.ALOAD, 0));
					insn.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "net/minecraft/world/World", "getBypass", "()Lnet/minecraft/world/MC3WorldBypass;", false));
					insn.add(new InsnNode(Opcodes.ARETURN));
					LabelNode l1 = new LabelNode();
					insn.add(l1);
					// The single entry spans l0 to l1, the whole body, and names slot 0 world.
					m.localVariables.clear();
					m.localVariables.add(new LocalVariableNode("world", "Lnet/minecraft/world/World;", null, l0, l1, 0));
					// One reference is on the stack at a time and one slot is used, hence 1 and 1.
					m.visitMaxs(1, 1);
					break;
				}
				case "<init>": {
					MC3ASMCorePlugin.logger.debug("Patching <init>");
					InsnList insn = m.instructions = new InsnList();
					LabelNode l0 = new LabelNode();
					insn.add(l0);
					insn.add(new LineNumberNode(53, l0));
					insn.add(new VarInsnNode(Opcodes.ALOAD, 0));
					insn.add(new VarInsnNode(Opcodes.ALOAD, 1));
					// The constructor passes its World argument to World's constructor, then
					// stores the same argument in the world field.
					insn.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, "net/minecraft/world/World", "<init>", "(Lnet/minecraft/world/World;)V", false));
					LabelNode l1 = new LabelNode();
					insn.add(l1);
					insn.add(new LineNumberNode(54, l1));
					insn.add(new VarInsnNode(Opcodes.ALOAD, 0));
					insn.add(new VarInsnNode(Opcodes.ALOAD, 1));
					insn.add(new FieldInsnNode(Opcodes.PUTFIELD, "net/minecraft/world/MC3WorldBypass", "world", "Lnet/minecraft/world/World;"));
					LabelNode l2 = new LabelNode();
					insn.add(l2);
					insn.add(new LineNumberNode(55, l2));
					insn.add(new InsnNode(Opcodes.RETURN));
					LabelNode l3 = new LabelNode();
					insn.add(l3);
					m.localVariables.clear();
					m.localVariables.add(new LocalVariableNode("this", "Lnet/minecraft/world/MC3WorldBypass;", null, l0, l3, 0));
					m.localVariables.add(new LocalVariableNode("worldObj", "Lnet/minecraft/world/World;", null, l0, l3, 1));
					// this and the argument are both on the stack at the PUTFIELD and fill slots 0
					// and 1, hence 2 and 2.
					m.visitMaxs(2, 2);
					break;
				}
			}
		}
	}

}
