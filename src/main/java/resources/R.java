package resources;

public final class R {
    private R() {}

    public static final class anim {
        public static int entry001d = 2130771997;

        private anim() {}
    }

    public static final class attr {
        public static int entry01a2 = 2130968994;
        public static int entry01a0 = 2130968992;

        private attr() {}
    }

    public static final class drawable {
        public static int entry028c = 2131231372;
        public static int entry0289 = 2131231369;
        public static int entry028b = 2131231371;
        public static int entry0288 = 2131231368;
        public static int entry028a = 2131231370;

        private drawable() {}
    }

    public static final class string {
        public static int entry0104 = 2131886340;

        private string() {}
    }

    public static final class styleable {
        public static int Styleable_entry01a0;
        public static int Styleable_entry01a2 = 1;
        public static int[] Styleable = {2130968992, 2130968994};

        private styleable() {}
    }
}
