/*
 * Patches two methods of the class it is given. In processPlayer it finds the second call to
 * EntityPlayerMP's isPlayerSleeping, takes the target of the first jump after it, and adds an
 * unconditional GOTO to that target right after the label before the call, so the statement
 * holding that check always goes where its branch leads. In sendPacket it adds a call to
 * MC3MethodBypass.sendPacket at the start, and the method returns at once when that call gives
 * false.
 */
package cylatec.asm.transformers.common;

import cylatec.asm.MC3ASMCorePlugin;
import cylatec.asm.transformers.StandardTransformer;
import cylatec.utils.Constants;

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

public class TransformNetHandlerPlayServer extends StandardTransformer {

	public static final TransformNetHandlerPlayServer INSTANCE = new TransformNetHandlerPlayServer();
	
	public TransformNetHandlerPlayServer() {
		super(false);
	}
	
	@Override
	public void transform(ClassNode classNode, String className) {
		for (MethodNode m : classNode.methods) {
			// Outside a development game the methods have their SRG names.
			switch (Constants.DEOBF ? m.name : m.name.equals("func_147347_a") ? "processPlayer" : m.name.equals("func_147359_a") ? "sendPacket" : m.name) {
			case "processPlayer": {
				MC3ASMCorePlugin.logger.debug("Patching processPlayer");
				// lastlabel tracks the label before the current instruction; at the second
				// sleeping check it marks where the GOTO goes.
				LabelNode lastlabel = null;
				int sleepingChecks = 0;
				InsnList toInject = new InsnList();
				for (int i = 0; i < m.instructions.size() - 1; i++) {
					AbstractInsnNode node = m.instructions.get(i);
					if (node instanceof LabelNode) {
						lastlabel = (LabelNode) node;
					} else if (node instanceof MethodInsnNode) {
						MethodInsnNode methodNode = (MethodInsnNode) node;
						if (methodNode.name.equals(Constants.DEOBF ? "isPlayerSleeping" : "func_70608_bn")
							&& methodNode.owner.equals("net/minecraft/entity/player/EntityPlayerMP"))
						{
							sleepingChecks++;
							if (sleepingChecks == 2) {
								// jump unconditionally to the target of the branch following the second sleeping check
								while(true) {
									// Starts at the instruction after the call; the first
									// JumpInsnNode of any opcode supplies the target.
									node = m.instructions.get(++i);
									if (node instanceof JumpInsnNode) {
										LabelNode toGoTo = ((JumpInsnNode)node).label;
										toInject.add(new JumpInsnNode(Opcodes.GOTO, toGoTo));
										// Inserting after lastlabel makes the GOTO the first step
										// of that statement, so the check and the original branch
										// are never reached.
										m.instructions.insert(lastlabel, toInject);
										break;
									}
								}
								// Only the second check is changed; later calls stay as they are.
								break;
							}
						}
					}
				}
				break;
			}
			case "sendPacket": {
				MC3ASMCorePlugin.logger.debug("Patching sendPacket");
				InsnList toInject = new InsnList();
				toInject.add(new LabelNode());
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "cylatec/MC3MethodBypass", "sendPacket", "(Lnet/minecraft/network/NetHandlerPlayServer;Lnet/minecraft/network/Packet;)Z", false));
				toInject.add(new LabelNode());
				LabelNode l = new LabelNode();
				// IFNE jumps to l past the RETURN when the bypass returns true, letting the
				// original body run; false returns before it, the reverse of the
				// moveEntityWithHeading hook.
				toInject.add(new JumpInsnNode(Opcodes.IFNE, l));
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(l);	
				m.instructions.insert(toInject);
				break;
			}
			default:
				break;
			}
		}
	}
	
}
