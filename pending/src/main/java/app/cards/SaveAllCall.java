package app.cards;

import java.util.List;

import app.callbacks.Callback;
import app.data.AppRepository;

/**
 * Runs saveAll with the captured export list, repository, state holders and export callback. Both
 * branches make the same call.
 */
public final class SaveAllCall implements Actions.NoArgAction {

    public final List exportData;
    public final AppRepository repository;
    public final Compose.MutableState statusMessage;
    public final Compose.MutableState banner;
    public final Callback exportJson;
    public final int kind;

    public SaveAllCall(List exportData, AppRepository repository, Compose.MutableState statusMessage, Compose.MutableState banner, Callback exportJson, int kind) {
        this.kind = kind;
        this.exportData = exportData;
        this.repository = repository;
        this.statusMessage = statusMessage;
        this.banner = banner;
        this.exportJson = exportJson;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                QuizScreens.saveAll(this.exportData, this.repository, this.statusMessage, this.banner, this.exportJson);
                return Units.UnitValue.INSTANCE;
            default:
                QuizScreens.saveAll(this.exportData, this.repository, this.statusMessage, this.banner, this.exportJson);
                return Units.UnitValue.INSTANCE;
        }
    }
}
