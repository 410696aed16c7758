/*
 * One phrase row, built by PharseRepository from seven columns, or rebuilt from a Parcel when it
 * arrives as an Intent extra. The getters expose columns under other names: getEnglish returns
 * title, getTranslationDefault returns meaning_vi, getTranslationOther returns meaning and
 * getAudioUrl returns audio. Parcel order is id, categoryId, then the five strings in constructor
 * order; writeToParcel and the Parcel constructor must keep that order in step.
 */
package e6;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the pharse table. It travels between screens in a Bundle, so it is Parcelable.
 */
public class Pharse implements Parcelable {
    private final int id;
    /**
     * The only field that is public and can change after construction.
     */
    public int categoryId;
    private final String title;
    private final String pronunciation;
    private final String meaning;
    private final String meaningVi;
    private final String audio;

    public Pharse(int id, int categoryId, String title, String pronunciation, String meaning,
                  String meaningVi, String audio) {
        this.id = id;
        this.categoryId = categoryId;
        this.title = title;
        this.pronunciation = pronunciation;
        this.meaning = meaning;
        this.meaningVi = meaningVi;
        this.audio = audio;
    }

    protected Pharse(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in exactly the order
        // writeToParcel wrote them.
        this(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString());
    }

    /**
     * Parcelable needs this static CREATOR so getParcelableExtra can rebuild a Pharse from the
     * Intent.
     */
    public static final Creator<Pharse> CREATOR = new Creator<Pharse>() {
        @Override
        public Pharse createFromParcel(Parcel in) {
            return new Pharse(in);
        }

        @Override
        public Pharse[] newArray(int size) {
            return new Pharse[size];
        }
    };

    public int getId() {
        return id;
    }

    /**
     * The phrase text itself, in Chinese characters.
     */
    public String getEnglish() {
        return title;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    /**
     * The Vietnamese meaning.
     */
    public String getTranslationDefault() {
        return meaningVi;
    }

    /**
     * The English meaning.
     */
    public String getTranslationOther() {
        return meaning;
    }

    /**
     * The name of the phrase's sound, without the "_f" suffix of its raw resource.
     */
    public String getAudioUrl() {
        return audio;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing in any other order would hand fields to the wrong constructor arguments when the
        // Parcel is read back.
        dest.writeInt(id);
        dest.writeInt(categoryId);
        dest.writeString(title);
        dest.writeString(pronunciation);
        dest.writeString(meaning);
        dest.writeString(meaningVi);
        dest.writeString(audio);
    }
}
