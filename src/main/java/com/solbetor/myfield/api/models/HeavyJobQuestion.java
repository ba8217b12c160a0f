package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.solbetor.myfield.database.entities.Question;
import com.solbetor.myfield.database.entities.QuestionType;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

/**
 * Work question of a HeavyJob business unit, read through HeavyJobQuestion_GsonTypeAdapter, which
 * builds AutoValue_HeavyJobQuestion.
 */
@GenerateTypeAdapter
public abstract class HeavyJobQuestion {
  @SerializedName("id")
  public abstract String guid();
  @SerializedName("businessUnitId")
  public abstract String businessUnitGuid();
  @SerializedName("question")
  public abstract String body();
  @SerializedName("type")
  public abstract QuestionType type();
  @SerializedName("sequence")
  public abstract int sequence();

  /**
   * Questions the server sends are active; QuestionDao.upsertAll deactivates the ones it leaves out.
   */
  public Question toRoomEntity() {
    return new Question(guid(), businessUnitGuid(), body(), type(), sequence(), true);
  }
}
