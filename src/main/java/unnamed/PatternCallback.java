package unnamed;

import java.util.List;

public interface PatternCallback {

    void onPatternStart();

    void onPatternComplete(List<PatternCell> pattern);

    void onPatternError(List<PatternCell> pattern);

    void onPatternReset();
}
