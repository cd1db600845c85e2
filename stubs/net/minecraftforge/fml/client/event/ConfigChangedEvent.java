package net.minecraftforge.fml.client.event;

/** Stand-in for the mod loader's events posted when the mod options screen changes a config. */
public class ConfigChangedEvent {
    private final String modID;

    public ConfigChangedEvent(String modID) {
        this.modID = modID;
    }

    public String getModID() {
        return modID;
    }

    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        public OnConfigChangedEvent(String modID) {
            super(modID);
        }
    }
}
