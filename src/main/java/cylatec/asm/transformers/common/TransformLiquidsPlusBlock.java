/*
 * Inserts a check into onEntityCollidedWithBlock of the class it is given: when local 5 is an
 * EntityPlayer and MC3CommandPass.instance.hasVaria returns true for it, control jumps to the
 * target of the last IF_ACMPNE seen, passing over the code that begins at the first load of local
 * 5. Otherwise the original code runs unchanged. The method name is the readable one when
 * Constants.DEOBF is set and the SRG name otherwise.
 */
package cylatec.asm.transformers.common;

import cylatec.asm.MC3ASMCorePlugin;
import cylatec.asm.transformers.StandardTransformer;
import cylatec.utils.Constants;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformLiquidsPlusBlock extends StandardTransformer {

	public static final String onEntityCollidedWithBlock = Constants.DEOBF?"onEntityCollidedWithBlock":"func_149670_a";
	public static final TransformLiquidsPlusBlock INSTANCE = new TransformLiquidsPlusBlock();
	
	public TransformLiquidsPlusBlock() {
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className) {
		for(MethodNode m : classNode.methods) {
			if (m.name.equals(TransformLiquidsPlusBlock.onEntityCollidedWithBlock)) {
				MC3ASMCorePlugin.logger.debug("Patching "+TransformLiquidsPlusBlock.onEntityCollidedWithBlock);
				int size = m.instructions.size();
				// Holds the target of the most recent IF_ACMPNE; the inserted jump needs one to
				// appear before the first load of local 5.
				LabelNode lNode = null;
				for(int i = 0; i < size; i++) {
					AbstractInsnNode node = m.instructions.get(i);
					if (node instanceof JumpInsnNode && node.getOpcode() == Opcodes.IF_ACMPNE) {
						lNode = ((JumpInsnNode)node).label;
					}
					else if (node instanceof VarInsnNode && node.getOpcode() == Opcodes.ALOAD && ((VarInsnNode)node).var == 5) {
						InsnList toInject = new InsnList();
						toInject.add(new VarInsnNode(Opcodes.ALOAD, 5));
						toInject.add(new TypeInsnNode(Opcodes.INSTANCEOF, "net/minecraft/entity/player/EntityPlayer"));
						LabelNode l1 = new LabelNode();
						// INSTANCEOF yields 0 for null or a non-player, so those values go
						// straight to l1 without reaching the CHECKCAST and hasVaria call.
						toInject.add(new JumpInsnNode(Opcodes.IFEQ, l1));
						toInject.add(new FieldInsnNode(Opcodes.GETSTATIC, "cylatec/api/MC3CommandPass", "instance", "Lcylatec/api/MC3CommandPass;"));
						toInject.add(new VarInsnNode(Opcodes.ALOAD, 5));
						toInject.add(new TypeInsnNode(Opcodes.CHECKCAST, "net/minecraft/entity/player/EntityPlayer"));
						toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "cylatec/api/MC3CommandPass", "hasVaria", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
						toInject.add(new JumpInsnNode(Opcodes.IFNE, lNode));
						// l1 sits right before the original ALOAD 5, so the fall-through path
						// resumes the untouched code.
						toInject.add(l1);
						m.instructions.insertBefore(node, toInject);
						// Only the first load of local 5 gets the check.
						break;
					}
				}
			}
		}
	}

}
