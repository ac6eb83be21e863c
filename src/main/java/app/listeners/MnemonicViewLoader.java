package app.listeners;

import com.app.studynotesmaker.activity.MnemonicViewActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import model.Card;

/** The type of a mnemonic note's card list, for reading it from JSON. */
public class MnemonicViewLoader extends TypeToken<List<Card>> {
  public final MnemonicViewActivity activity;
  public final Type type = getType();

  public MnemonicViewLoader(MnemonicViewActivity activity) {
    this.activity = activity;
  }
}
