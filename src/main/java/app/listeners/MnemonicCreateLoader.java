package app.listeners;

import com.app.studynotesmaker.activity.MnemonicCreateActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import model.Card;

/** The type of a mnemonic note's card list, for reading it from JSON. */
public class MnemonicCreateLoader extends TypeToken<List<Card>> {
  public final MnemonicCreateActivity activity;
  public final Type type = getType();

  public MnemonicCreateLoader(MnemonicCreateActivity activity) {
    this.activity = activity;
  }
}
