/*
 * Patches checkThermalStatus in the class it is given, in two places found by scanning its
 * instructions in order. The first float store into local 7 is wrapped so the value passes through
 * Util.addArmorThermals together with local 1 before it is stored. At the fourth load of local 3,
 * a test is added that jumps to the next label whenever local 7 is above zero, skipping the code
 * between that load and the label.
 */
package cylatec.asm.transformers.common;

import java.util.Iterator;

import cylatec.asm.MC3ASMCorePlugin;
import cylatec.asm.transformers.StandardTransformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformGCPlayerHandler extends StandardTransformer {

	public static final TransformGCPlayerHandler INSTANCE = new TransformGCPlayerHandler();
	
	public TransformGCPlayerHandler() {
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className) {
		Iterator<MethodNode> methods = classNode.methods.iterator();
		// firstStore limits the thermal hook to the first FSTORE into local 7. local3Loads counts loads
		// of local 3 through the method scan.
		boolean firstStore = true;
		int local3Loads = 0;
		while (methods.hasNext()) {
			MethodNode m = methods.next();
			if (m.name.equals("checkThermalStatus")) {
				MC3ASMCorePlugin.logger.debug("Patching checkThermalStatus");
				int size = m.instructions.size();
				for(int i = 0; i < size; i++) {
					AbstractInsnNode node = m.instructions.get(i);
					if (node instanceof VarInsnNode) {
						VarInsnNode vNode = (VarInsnNode)node;
						if (firstStore && vNode.getOpcode() == Opcodes.FSTORE && vNode.var == 7) {
							InsnList toInject = new InsnList();
							// The float about to be stored is already on the stack and becomes the
							// hook's first argument; the returned float is what gets stored.
							toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
							toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "cylatec/utils/Util", "addArmorThermals", "(FLnet/minecraft/entity/player/EntityPlayerMP;)F", false));
							m.instructions.insertBefore(vNode, toInject);
							// Two instructions now sit ahead of vNode, so i and size both move by
							// 2 to keep i on the store and the loop covering the whole list.
							i+=2;
							size+=2;
							firstStore = false;
						}
						else if (vNode.getOpcode() == Opcodes.ALOAD && vNode.var == 3) {
							local3Loads++;
							if (local3Loads == 4) {
								// on the fourth load of local 3, skip to the next label when local 7 is above zero
								while(i < size) {
									node = m.instructions.get(i);
									i++;
									if (node instanceof LabelNode) {
										LabelNode lNode = (LabelNode)node;
										InsnList toInject = new InsnList();
										toInject.add(new VarInsnNode(Opcodes.FLOAD, 7));
										// FCMPL pushes 1 only when local 7 is greater than 0, so
										// IFGT branches then; a NaN pushes -1 and falls through.
										toInject.add(new InsnNode(Opcodes.FCONST_0));
										toInject.add(new InsnNode(Opcodes.FCMPL));
										toInject.add(new JumpInsnNode(Opcodes.IFGT, lNode));
										// The test goes before the ALOAD itself, so the load is
										// skipped too.
										m.instructions.insertBefore(vNode, toInject);
										i += 4;
										break;
									}
								}
								// After this patch the scan of the method stops.
								break;
							}
						}
					}
				}
			}
		}
	}

}
