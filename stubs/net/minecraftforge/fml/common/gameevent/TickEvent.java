package net.minecraftforge.fml.common.gameevent;

/** Stand-in for the mod loader's tick events. */
public class TickEvent {
    public enum Phase {
        START, END
    }

    public final Phase phase;

    /**
     * Carries no type or side, unlike the loader's.
     */
    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}
