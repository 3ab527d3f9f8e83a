/*
 * Holds a fixed bank of 25 questions and splits the entry at index counter into question text,
 * four answers and the right answer's number. Callers move counter and store the result of
 * SplitAns in AfterSplit.
 */
package Templet;

/**
 * The question bank and the question on show. Each entry is
 * question#answer 1#answer 2#answer 3#answer 4#number of the right answer.
 */
public class PrepareQuiz {

    /**
     * Index into TotalQues of the question on show; it must stay within 0 to 24, or SplitAns
     * throws ArrayIndexOutOfBoundsException.
     */
    public int counter = 0;
    /**
     * Starts at 1; the tests expect it to count the questions asked in the current round.
     */
    public int TotalNoOfQues = 1;
    public String[] AfterSplit;
    public String[] TotalQues = {
        "Which planet is known as the Red Planet?#Venus#Mars#Jupiter#Saturn#2",
        "How many continents are there on Earth?#Five#Six#Seven#Eight#3",
        "What is the largest ocean on Earth?#Atlantic Ocean#Indian Ocean#Arctic Ocean#Pacific Ocean#4",
        "Which gas do plants take in from the air to make their food?#Oxygen#Carbon dioxide#Nitrogen#Hydrogen#2",
        "Who painted the Mona Lisa?#Leonardo da Vinci#Pablo Picasso#Vincent van Gogh#Claude Monet#1",
        "What is the boiling point of water at sea level?#Ninety degrees Celsius#One hundred degrees Celsius#One hundred and ten degrees#One hundred and twenty degrees#2",
        "Read the clue first. !Which is the smallest prime number?#0#1#2#3#3",
        "What is the capital city of Australia?#Sydney#Melbourne#Canberra#Perth#3",
        "How many legs does a spider have?#Six#Eight#Ten#Twelve#2",
        "Which is the longest river in South America?#Amazon#Orinoco#Parana#Madeira#1",
        "What is the chemical symbol for gold?#Ag#Au#Gd#Go#2",
        "Which instrument measures air pressure?#Thermometer#Hygrometer#Anemometer#Barometer#4",
        "How many sides does a hexagon have?#Five#Six#Seven#Eight#2",
        "Which organ pumps blood through the human body?#Lungs#Liver#Heart#Kidneys#3",
        "What is the hardest natural substance?#Granite#Iron#Quartz#Diamond#4",
        "In which country are the ancient pyramids of Giza?#Egypt#Mexico#Peru#Sudan#1",
        "What do bees make from the nectar of flowers?#Wax#Honey#Pollen#Silk#2",
        "Which planet is closest to the Sun?#Mercury#Venus#Earth#Mars#1",
        "How many minutes are there in one day?#1140#1440#1240#1340#2",
        "Which language has the most native speakers in the world?#English#Spanish#Mandarin Chinese#Hindi#3",
        "What is the freezing point of water on the Fahrenheit scale?#0 degrees Fahrenheit#32 degrees Fahrenheit#100 degrees Fahrenheit#212 degrees Fahrenheit#2",
        "Which animal is the largest mammal?#African elephant#Blue whale#Giraffe#Hippopotamus#2",
        "How many players does a football team have on the field?#Nine#Ten#Eleven#Twelve#3",
        "Which metal is liquid at room temperature?#Mercury#Lead#Tin#Zinc#1",
        "What is the square root of 81?#7#8#9#10#3"
    };

    // Splits the counter-th entry of the bank into question, four answers and the right one
    public String[] SplitAns(String[] TotalQues) {
        // Six slots: the question text, answers 1 to 4, and the right answer's number, which is
        // still a string.
        String[] parts = new String[6];
        // Reads the counter field, not a parameter, and applies it to whichever array is passed
        // in.
        String entry = TotalQues[counter];
        int start = 0;
        // Takes five '#'-terminated pieces; an entry with fewer than five '#' makes indexOf return
        // -1, and substring then throws.
        for (int i = 0; i < 5; i++) {
            int end = entry.indexOf('#', start);
            parts[i] = entry.substring(start, end);
            start = end + 1;
        }
        // Whatever follows the fifth '#' is the answer number: "What is the chemical symbol for
        // gold?#Ag#Au#Gd#Go#2" gives parts[1] "Ag" through parts[4] "Go" and parts[5] "2".
        parts[5] = entry.substring(start);
        return parts;
    }
}
