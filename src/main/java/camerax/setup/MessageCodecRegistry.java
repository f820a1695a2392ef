/*
 * Maps message classes to handler INSTANCE fields and offers a byte-array Transform selected by a
 * mode number. Three preset instances (modes 1 to 3) and a lazily created mode-0 instance share
 * the same apply logic, which returns its input cast to byte[] whatever the mode. registerCodecs
 * is the bulk of the class: it feeds one Registry a long, fixed sequence of class-to-INSTANCE
 * pairs. Reading each INSTANCE initializes that handler class, so the static blocks of the
 * throwing handlers referenced here, and their HandlerChain registrations, run during this call
 * unless those classes were already loaded.
 */
package camerax.setup;

import transform.Transform;
import registry.Registry;

/**
 * Implements Transform only through apply; mode is fixed at construction and is the only instance
 * state.
 */
public final class MessageCodecRegistry implements Transform {

    /**
     * Ready-made instances for modes 1, 2 and 3; apply treats all of them, and mode 0, the same
     * way.
     */
    public static final MessageCodecRegistry MODE_ONE = new MessageCodecRegistry(1);
    public static final MessageCodecRegistry MODE_TWO = new MessageCodecRegistry(2);
    public static final MessageCodecRegistry MODE_THREE = new MessageCodecRegistry(3);

    /**
     * Filled by createDefault on first need with a mode-0 instance; being public, it can also be
     * read or replaced by other code.
     */
    public static MessageCodecRegistry cachedInstance;
    /**
     * Final, so an instance never changes mode after construction; any int is accepted, and values
     * other than 2 take the default branch of apply.
     */
    public final int mode;

    public MessageCodecRegistry(int mode) {
        this.mode = mode;
    }

    /**
     * Synchronized on the class, so two threads calling it together build at most one instance;
     * later calls leave an existing value untouched, even one set from outside.
     */
    public synchronized static void createDefault() {
        // The null check sits inside the lock, so the mode-0 instance is built only when none is
        // set.
        if (cachedInstance == null) cachedInstance = new MessageCodecRegistry(0);
    }

    /**
     * Both branches cast and return the same reference: a byte[] comes back unchanged, null comes
     * back as null, and any other type throws ClassCastException. For example, mode 2 given new
     * byte[]{1, 2} returns that very array, and mode 3 does the same.
     */
    @Override
    public Object apply(Object input) {
        switch (mode) {
            case 2 -> {
                return (byte[]) input;
            }
            default -> {
                return (byte[]) input;
            }
        }
    }

    /**
     * Calls registry.register once per line, in source order, on the Registry passed in; the
     * method keeps no reference to it and returns nothing. Keys are mostly Message classes, but a
     * few are other classes from this package or other packages, and each value is a static
     * INSTANCE field.
     */
    public void registerCodecs(Registry registry) {

        // Key and handler usually share a three-digit number, e.g. Message001 with
        // MessageHandler001; the lines that break this pattern pair a differently named class or
        // handler.
        registry.register(Message001.class, MessageHandler001.INSTANCE);
        registry.register(Message002.class, MessageHandler002.INSTANCE);
        registry.register(Message003.class, MessageHandler003.INSTANCE);
        registry.register(Message004.class, MessageHandler004.INSTANCE);
        registry.register(Message005.class, MessageHandler005.INSTANCE);
        registry.register(Message006.class, MessageHandler006.INSTANCE);
        registry.register(Message007.class, MessageHandler007.INSTANCE);
        // Here the key is TextureMatrixUtils.class, the texture helper in this package, paired
        // with MessageHandler008.
        registry.register(TextureMatrixUtils.class, MessageHandler008.INSTANCE);
        registry.register(Message009.class, MessageHandler009.INSTANCE);
        registry.register(Message010.class, MessageHandler010.INSTANCE);
        registry.register(Message011.class, MessageHandler011.INSTANCE);
            registry.register(Message012.class, MessageHandler012.INSTANCE);
            registry.register(Message013.class, MessageHandler013.INSTANCE);
            registry.register(Message014.class, MessageHandler014.INSTANCE);
        registry.register(Message015.class, MessageHandler015.INSTANCE);
            registry.register(Message016.class, MessageHandler016.INSTANCE);
            registry.register(Message017.class, MessageHandler017.INSTANCE);
            registry.register(Message018.class, MessageHandler018.INSTANCE);
                // Indentation varies between lines but has no effect; each line is an independent
                // register call.
                registry.register(Message019.class, MessageHandler019.INSTANCE);
                registry.register(Message020.class, MessageHandler020.INSTANCE);
        registry.register(Message021.class, MessageHandler021.INSTANCE);
            registry.register(Message022.class, MessageHandler022.INSTANCE);
                registry.register(Message023.class, MessageHandler023.INSTANCE);

                registry.register(Message024.class, MessageHandler024.INSTANCE);
                registry.register(Message025.class, MessageHandler025.INSTANCE);
                registry.register(Message026.class, MessageHandler026.INSTANCE);
                registry.register(Message027.class, MessageHandler027.INSTANCE);

                registry.register(Message028.class, MessageHandler028.INSTANCE);

                registry.register(Message029.class, MessageHandler029.INSTANCE);
                registry.register(Message030.class, MessageHandler030.INSTANCE);
                registry.register(Message031.class, MessageHandler031.INSTANCE);

                registry.register(Message032.class, MessageHandler032.INSTANCE);
                registry.register(Message033.class, MessageHandler033.INSTANCE);
                registry.register(Message034.class, MessageHandler034.INSTANCE);
                registry.register(Message035.class, MessageHandler035.INSTANCE);
                registry.register(Message036.class, MessageHandler036.INSTANCE);
                registry.register(Message037.class, MessageHandler037.INSTANCE);
                registry.register(Message038.class, MessageHandler038.INSTANCE);
                registry.register(Message039.class, MessageHandler039.INSTANCE);
                registry.register(Message040.class, MessageHandler040.INSTANCE);
                // Key QualitySelectorSetup.class with SingleTypeFallbackHandler; reading its
                // INSTANCE is the only touch of that class in this method, so its single
                // HandlerChain binding is registered now unless the class was already initialized.
                registry.register(QualitySelectorSetup.class, SingleTypeFallbackHandler.INSTANCE);
                registry.register(ProcessCameraProviderSetup.class, MessageHandler042.INSTANCE);
                // UnsupportedHandler's static block, one MessageType binding, runs here on first
                // load.
                registry.register(Message043.class, UnsupportedHandler.INSTANCE);
                registry.register(Message044.class, MessageHandler044.INSTANCE);
                registry.register(Message045.class, MessageHandler045.INSTANCE);
                registry.register(Message046.class, MessageHandler046.INSTANCE);
                registry.register(Message047.class, MessageHandler047.INSTANCE);
                registry.register(Message048.class, MessageHandler048.INSTANCE);
                registry.register(Message049.class, MessageHandler049.INSTANCE);
                registry.register(Message050.class, MessageHandler050.INSTANCE);
                registry.register(Message051.class, MessageHandler051.INSTANCE);
                registry.register(Message052.class, MessageHandler052.INSTANCE);
                registry.register(Message053.class, MessageHandler053.INSTANCE);
                registry.register(Message054.class, MessageHandler054.INSTANCE);
                registry.register(Message055.class, MessageHandler055.INSTANCE);
                registry.register(Message056.class, MessageHandler056.INSTANCE);
                registry.register(Message057.class, MessageHandler057.INSTANCE);
                registry.register(Message058.class, MessageHandler058.INSTANCE);
        registry.register(Message059.class, MessageHandler059.INSTANCE);
            registry.register(Message060.class, MessageHandler060.INSTANCE);
            registry.register(Message061.class, MessageHandler061.INSTANCE);
                registry.register(Message062.class, MessageHandler062.INSTANCE);
                registry.register(Message063.class, MessageHandler063.INSTANCE);
                // DeeplyNestedUnsupportedHandler loads here if not yet loaded, registering its
                // six-level chain before the remaining entries are added.
                registry.register(Message064.class, DeeplyNestedUnsupportedHandler.INSTANCE);
                registry.register(Message065.class, MessageHandler065.INSTANCE);
                // ChainedUnsupportedHandler follows with its five-level chain, so the chains reach
                // HandlerChain in the order these lines run.
                registry.register(Message066.class, ChainedUnsupportedHandler.INSTANCE);
                registry.register(Message067.class, MessageHandler067.INSTANCE);
                registry.register(Message068.class, MessageHandler068.INSTANCE);
                // NestedUnsupportedHandler brings the three-level chain.
                registry.register(Message069.class, NestedUnsupportedHandler.INSTANCE);
                registry.register(Message070.class, MessageHandler070.INSTANCE);
                registry.register(Message071.class, MessageHandler071.INSTANCE);
                registry.register(Message072.class, MessageHandler072.INSTANCE);
                registry.register(Message073.class, MessageHandler073.INSTANCE);
                registry.register(Message074.class, MessageHandler074.INSTANCE);
                // Message075 is taken from the model package, unlike its neighbours, which must
                // live in camerax.setup since only Transform and Registry are imported.
                registry.register(model.Message075.class, MessageHandler075.INSTANCE);
                registry.register(Message076.class, MessageHandler076.INSTANCE);
                    registry.register(Message077.class, MessageHandler077.INSTANCE);
                    registry.register(Message078.class, MessageHandler078.INSTANCE);
                    registry.register(Message079.class, MessageHandler079.INSTANCE);
                    registry.register(Message080.class, MessageHandler080.INSTANCE);
                        registry.register(Message081.class, MessageHandler081.INSTANCE);
                        registry.register(Message082.class, MessageHandler082.INSTANCE);
                registry.register(Message083.class, MessageHandler083.INSTANCE);
                registry.register(Message084.class, MessageHandler084.INSTANCE);
                    registry.register(Message085.class, MessageHandler085.INSTANCE);
                    registry.register(Message086.class, MessageHandler086.INSTANCE);
                    registry.register(Message087.class, MessageHandler087.INSTANCE);
                registry.register(Message088.class, MessageHandler088.INSTANCE);
                    registry.register(Message089.class, MessageHandler089.INSTANCE);
            registry.register(Message090.class, MessageHandler090.INSTANCE);
            registry.register(Message091.class, MessageHandler091.INSTANCE);
            registry.register(Message092.class, MessageHandler092.INSTANCE);
            registry.register(Message093.class, MessageHandler093.INSTANCE);
                    registry.register(Message094.class, MessageHandler094.INSTANCE);
                    registry.register(Message095.class, MessageHandler095.INSTANCE);
                    registry.register(Message096.class, MessageHandler096.INSTANCE);
                    registry.register(Message097.class, MessageHandler097.INSTANCE);
                    registry.register(Message098.class, MessageHandler098.INSTANCE);
                    registry.register(Message099.class, MessageHandler099.INSTANCE);
                    registry.register(Message100.class, MessageHandler100.INSTANCE);
        registry.register(Message101.class, MessageHandler101.INSTANCE);
        registry.register(Message102.class, MessageHandler102.INSTANCE);
        // SingleTypeHandler is the last throwing handler touched; its one-level binding is
        // registered here on first load.
        registry.register(Message103.class, SingleTypeHandler.INSTANCE);
        registry.register(Message104.class, MessageHandler104.INSTANCE);
        registry.register(Message105.class, MessageHandler105.INSTANCE);
        registry.register(Message106.class, MessageHandler106.INSTANCE);

        registry.register(Message107.class, MessageHandler107.INSTANCE);
            registry.register(Message108.class, MessageHandler108.INSTANCE);
            registry.register(Message109.class, MessageHandler109.INSTANCE);
            registry.register(Message110.class, MessageHandler110.INSTANCE);

            registry.register(Message111.class, MessageHandler111.INSTANCE);
            registry.register(Message112.class, MessageHandler112.INSTANCE);
            registry.register(Message113.class, MessageHandler113.INSTANCE);

            registry.register(Message114.class, MessageHandler114.INSTANCE);
         registry.register(Message115.class, MessageHandler115.INSTANCE);
                // Fully qualified key from outside this package, paired with MessageHandler116.
                registry.register(datastore.PreferencesProtoMessage.class, MessageHandler116.INSTANCE);
            registry.register(Message117.class, MessageHandler117.INSTANCE);
        registry.register(Message118.class, MessageHandler118.INSTANCE);

        registry.register(Message119.class, MessageHandler119.INSTANCE);
         registry.register(Message120.class, MessageHandler120.INSTANCE);
         registry.register(Message121.class, MessageHandler121.INSTANCE);
         registry.register(Message122.class, MessageHandler122.INSTANCE);

         registry.register(Message123.class, MessageHandler123.INSTANCE);
         registry.register(Message124.class, MessageHandler124.INSTANCE);

         registry.register(Message125.class, MessageHandler125.INSTANCE);
         // Another fully qualified key from a different package, paired with MessageHandler126.
         registry.register(com.google.android.gms.internal.play_billing.j_2.class, MessageHandler126.INSTANCE);
         registry.register(Message127.class, MessageHandler127.INSTANCE);
         registry.register(Message128.class, MessageHandler128.INSTANCE);

         registry.register(Message129.class, MessageHandler129.INSTANCE);
          // Another setup class used as a key, like ProcessCameraProviderSetup and
          // QualitySelectorSetup above.
          registry.register(PreviewSetup.class, MessageHandler130.INSTANCE);
          registry.register(Message131.class, MessageHandler131.INSTANCE);
          registry.register(Message132.class, MessageHandler132.INSTANCE);

        registry.register(Message133.class, MessageHandler133.INSTANCE);
            registry.register(Message134.class, MessageHandler134.INSTANCE);
            registry.register(Message135.class, MessageHandler135.INSTANCE);

        registry.register(Message136.class, MessageHandler136.INSTANCE);
        registry.register(Message137.class, MessageHandler137.INSTANCE);
        registry.register(Message138.class, MessageHandler138.INSTANCE);
        registry.register(Message139.class, MessageHandler139.INSTANCE);
        registry.register(Message140.class, MessageHandler140.INSTANCE);
        // Last of the pairs; after it the method returns with every entry handed to registry.
        registry.register(Message141.class, MessageHandler141.INSTANCE);

    }
}
