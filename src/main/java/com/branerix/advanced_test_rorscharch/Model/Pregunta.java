package com.branerix.advanced_test_rorscharch.Model;

/**
 * A question with four answer texts. Each text pairs by number with an array of personality types
 * (str_opcio1 with opcio1, and so on). img is kept as the int passed in.
 */
public class Pregunta {
    String str_pregunta;
    String str_opcio1;
    String str_opcio2;
    String str_opcio3;
    String str_opcio4;
    Personalitat.Tipos_personalitats[] opcio1;
    Personalitat.Tipos_personalitats[] opcio2;
    Personalitat.Tipos_personalitats[] opcio3;
    Personalitat.Tipos_personalitats[] opcio4;
    int img;

    /**
     * The arrays are stored as given, not copied, so later changes the caller makes to them show
     * up in this question. Null is accepted for any argument.
     */
    public Pregunta(String str_pregunta, String str_opcio1, String str_opcio2, String str_opcio3, String str_opcio4, Personalitat.Tipos_personalitats[] opcio1, Personalitat.Tipos_personalitats[] opcio2, Personalitat.Tipos_personalitats[] opcio3, Personalitat.Tipos_personalitats[] opcio4, int img) {
        this.str_pregunta = str_pregunta;
        this.str_opcio1 = str_opcio1;
        this.str_opcio2 = str_opcio2;
        this.str_opcio3 = str_opcio3;
        this.str_opcio4 = str_opcio4;
        this.opcio1 = opcio1;
        this.opcio2 = opcio2;
        this.opcio3 = opcio3;
        this.opcio4 = opcio4;
        this.img = img;
    }

    /**
     * Obtenir la pregunta
     *
     * @return
     */
    public String getStr_pregunta() {
        return str_pregunta;
    }

    public void setStr_pregunta(String str_pregunta) {
        this.str_pregunta = str_pregunta;
    }

    /**
     * Obtenir l'opció número 1
     *
     * @return
     */
    public String getStr_opcio1() {
        return str_opcio1;
    }

    /**
     * les possibles respostes que pot escollir un usuari
     *
     * @param str_opcio1
     */
    public void setStr_opcio1(String str_opcio1) {
        this.str_opcio1 = str_opcio1;
    }

    /**
     * Obtenir l'opció número 2
     *
     * @return
     */

    public String getStr_opcio2() {
        return str_opcio2;
    }

    /**
     * les possibles respostes que pot escollir un usuari
     *
     * @param str_opcio2
     */
    public void setStr_opcio2(String str_opcio2) {
        this.str_opcio2 = str_opcio2;
    }

    /**
     * Obtenir l'opció número 3
     *
     * @return
     */
    public String getStr_opcio3() {
        return str_opcio3;
    }

    public void setStr_opcio3(String str_opcio3) {
        this.str_opcio3 = str_opcio3;
    }

    /**
     * Obtenir l'opció número 4
     *
     * @return
     */

    public String getStr_opcio4() {
        return str_opcio4;
    }

    public void setStr_opcio4(String str_opcio4) {
        this.str_opcio4 = str_opcio4;
    }


    /**
     * L'array de les tipologies de cada opció
     *
     * @return
     */
    public Personalitat.Tipos_personalitats[] getOpcio1() {
        // Returns the stored array itself, so writing into it changes this question for every
        // other holder.
        return opcio1;
    }

    /**
     * @param opcio
     */
    public void setOpcio1(Personalitat.Tipos_personalitats[] opcio) {
        // The array is taken without copying and without a null check.
        opcio1 = opcio;
    }

    /**
     * Obtenir la segona opció
     *
     * @return
     */
    public Personalitat.Tipos_personalitats[] getOpcio2() {
        return opcio2;
    }

    /**
     * Opció
     *
     * @param opcio
     */
    public void setOpcio2(Personalitat.Tipos_personalitats[] opcio) {
        opcio2 = opcio;
    }

    /**
     * Opció
     *
     * @return
     */

    public Personalitat.Tipos_personalitats[] getOpcio3() {
        return opcio3;
    }

    /**
     * Tipologia
     *
     * @param opcio
     */
    public void setOpcio3(Personalitat.Tipos_personalitats[] opcio) {
        opcio3 = opcio;
    }

    /**
     * Opció
     *
     * @return Tipologia
     */
    public Personalitat.Tipos_personalitats[] getOpcio4() {
        return opcio4;
    }

    public void setOpcio4(Personalitat.Tipos_personalitats[] opcio) {
        opcio4 = opcio;
    }

    /**
     * Obtenir la imatge
     *
     * @return
     */
    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }


}
