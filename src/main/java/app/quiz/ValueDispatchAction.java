/*
 * Runs one of six actions chosen by kind. Kinds 0, 1, 2 and 4 call a Function1 with the captured
 * value or an id taken from it, kind 3 appends captured text to a string state, and any other kind
 * stores a FigureDto in a state.
 */
package app.quiz;

import androidx.compose.runtime.MutableState;
import app.cards.IdeaTile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tech.evrotia.deep.wire.FigureDto;
import tech.evrotia.deep.wire.LikeDto;
import tech.evrotia.deep.wire.DailyAnswerDto;

public final class ValueDispatchAction implements Function0 {
                    public final int kind;
                    public final Object state;
                    public final Object callback;

                    /**
                     * The second argument goes into callback and the third into state, so callers
                     * pass the function, text or FigureDto second and the value or state third.
                     */
                    public ValueDispatchAction(int kind, Object state, Object callback) {
                        this.kind = kind;
                        this.callback = state;
                        this.state = callback;
                    }

                    @Override
                    public final Object invoke() {
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        Object object = this.callback;
                        Object object2 = this.state;

                        switch (kind) {
                            case 0: {
                                ((Function1)object).invoke(object2);
                                return unit;
                            }
                            case 1: {
                                // Cases 1, 2 and 4 pass only one field of the object: the
                                // IdeaTile's id, the DailyAnswerDto's user id or the LikeDto's id.
                                String id = ((IdeaTile)object2).getId();
                                ((Function1)object).invoke(id);
                                return unit;
                            }
                            case 2: {
                                Function1 action1 = (Function1)object;
                                Integer id = ((DailyAnswerDto)object2).getUserId();
                                action1.invoke(id);
                                return unit;
                            }
                            case 3: {
                                MutableState mutableState = (MutableState)object2;
                                // Example: a state of "ab" and text "c" become "abc"; a null
                                // current value turns into the text "null" ahead of the appended
                                // text.
                                String string = (String)mutableState.getValue() + (String)object;
                                mutableState.setValue(string);
                                return unit;
                            }
                            case 4: {
                                Function1 action1 = (Function1)object;
                                Integer id = ((LikeDto)object2).getId();
                                action1.invoke(id);
                                return unit;
                            }
                            // Reached by kind 5 or any other kind not listed, and stores the
                            // FigureDto from callback into the state.
                            default: {
                                MutableState mutableState = (MutableState) object2;
                                mutableState.setValue((FigureDto) object);
                                return unit;
                            }
                        }
                        
                    }
                }
