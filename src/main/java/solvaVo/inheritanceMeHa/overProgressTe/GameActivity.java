package solvaVo.inheritanceMeHa.overProgressTe;

/** The game's activity as its ads and billing take it: the engine's host activity. */
public class GameActivity extends EngineHostActivity {
}
